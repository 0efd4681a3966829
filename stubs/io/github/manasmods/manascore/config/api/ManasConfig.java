// Stand-in for ManasCore's ManasConfig: its public fields are the values saved in its file.
package io.github.manasmods.manascore.config.api;

public abstract class ManasConfig {
    public abstract String getFileName();
}
