// Stand-in for Minecraft's integrated server: one level, and a tick count that each tick advances
// before it ticks the level's living entities.
package net.minecraft.server;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1937;

import java.util.List;

public class MinecraftServer {
    public final class_1937 overworld = new class_1937(this);
    private int tickCount;

    public int method_3780() {
        return tickCount;
    }

    public void tickServer() {
        tickCount++;
        for (class_1297 entity : List.copyOf(overworld.entities)) {
            if (entity instanceof class_1309 living) living.tick();
        }
    }
}
