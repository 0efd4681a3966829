// Stand-in for Minecraft's Level. Client and server share it here, as one single-player process.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class class_1937 {
    private final MinecraftServer server;
    public final List<class_1297> entities = new ArrayList<>();

    public class_1937(MinecraftServer server) {
        this.server = server;
    }

    // Only the server's level exists, so no level is client side.
    public boolean method_8608() {
        return false;
    }

    public MinecraftServer method_8503() {
        return server;
    }

    /**
     * This returns the entity; Minecraft's addFreshEntity returns whether it was added.
     */
    public <T extends class_1297> T addFreshEntity(T entity) {
        entities.add(entity);
        return entity;
    }

    public class_1297 method_8469(int id) {
        return entities.stream().filter(entity -> entity.method_5628() == id).findFirst().orElse(null);
    }

    public class_1297 getEntity(UUID uuid) {
        return entities.stream().filter(entity -> entity.getUUID().equals(uuid)).findFirst().orElse(null);
    }
}
