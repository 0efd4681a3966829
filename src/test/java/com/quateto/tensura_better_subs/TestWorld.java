/*
 * Builds the single-player world each test uses, and shortcuts for acting in it. humanoid adds a
 * hobgoblin-typed humanoid at (2, 0, 0) with 100000 magicule, owned or unowned. kill spawns
 * victims and hurts them with a damage source tied to the killer, and ticks advances the server.
 * render and click act on whatever screen the client shows. Fields initialise in declaration
 * order, so sub is made only after the player has joined.
 */
package com.quateto.tensura_better_subs;

import io.github.manasmods.tensura.entity.template.TensuraHumanoidEntity;
import io.github.manasmods.tensura.storage.TensuraStorages;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.server.MinecraftServer;

/**
 * A fresh single-player world: the server, the joined player, and a humanoid that player owns 2 blocks
 * away, with magicule enough to learn any skill.
 */
public class TestWorld {
    public final MinecraftServer server = new MinecraftServer();
    public final class_1937 level = server.overworld;
    public final class_310 client = class_310.method_1551();
    public final class_3222 player = client.joinSingleplayer(server);
    public final TensuraHumanoidEntity sub = humanoid(player);

    public TensuraHumanoidEntity humanoid(class_1657 owner) {
        TensuraHumanoidEntity humanoid = level.addFreshEntity(new TensuraHumanoidEntity(new class_1299<>(class_2960.method_60655("tensura", "hobgoblin")), level));
        // A null owner leaves the humanoid unowned, which tests use to check that only owned
        // subordinates gain skills or open screens.
        humanoid.ownerUUID = owner == null ? null : owner.getUUID();
        // Close enough to be targeted and to keep the main screen open; MenuTest moves it to 8 or
        // 9 blocks to check those limits.
        humanoid.setPos(2, 0, 0);
        TensuraStorages.getExistenceFrom(humanoid).setMagicule(100000);
        return humanoid;
    }

    public void kill(class_1309 killer, class_1299<?> type, int count) {
        for (int i = 0; i < count; i++) {
            // Each victim takes 100 damage from a source naming the killer, and the kill tallies
            // count that as a kill by the killer.
            level.addFreshEntity(new class_1309(type, level)).hurt(new class_1282(killer), 100);
        }
    }

    public void ticks(int count) {
        for (int i = 0; i < count; i++) {
            server.tickServer();
        }
    }

    public class_332 render(int mouseX, int mouseY) {
        class_332 graphics = new class_332();
        // Both render and click act on client.screen, so a screen must be open first.
        client.screen.render(graphics, mouseX, mouseY, 0);
        return graphics;
    }

    public void click(double x, double y) {
        client.screen.method_25402(x, y, 0);
    }
}
