package com.quateto.tensura_better_subs;

import net.fabricmc.loader.Launcher;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

/**
 * Starts the mod as Fabric does, once, before any test class loads (so mixin targets load woven), after
 * editing its thresholds file to low values the tests can reach.
 */
public class StartMod implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        try {
            Files.createDirectories(Path.of("config"));
            // Written before Launcher.start so the mod reads these low thresholds when it starts.
            // They match AcquireTest's numbers.
            Files.writeString(Path.of("config", "tensura_better_subs.toml"), """
                    slimeKillsForRegen = 3
                    centipedeKillsForParalysis = 2
                    spiderKillsForPoison = 2
                    spiderEyesEatenForPoison = 2
                    killsForStrength = 3
                    epForStrength = 1000
                    damageTakenForStrengthenBody = 30
                    epForStrengthenBody = 1000
                    """);
        } catch (IOException e) {
            // The listener method cannot throw IOException, so the error is wrapped to stop the
            // session.
            throw new UncheckedIOException(e);
        }
        // The mod must start after the file is written and before any test class loads.
        Launcher.start();
    }
}
