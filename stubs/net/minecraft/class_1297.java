// Stand-in for Minecraft's Entity: level, type, id, UUID, name, position, and ManasCore's storages.
package net.minecraft;

import io.github.manasmods.manascore.storage.api.Storage;
import io.github.manasmods.manascore.storage.api.StorageHolder;
import io.github.manasmods.manascore.storage.api.StorageKey;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class class_1297 implements StorageHolder {
    private static int nextId;
    private final int id = ++nextId;
    private final class_1299<?> type;
    private final class_1937 level;
    private final Map<StorageKey<?>, Storage> storages = new HashMap<>();
    private class_2487 savedStorages = new class_2487();
    public UUID uuid = UUID.randomUUID();
    public class_2561 customName;
    public double x, y, z;
    public boolean shiftKeyDown;

    public class_1297(class_1299<?> type, class_1937 level) {
        this.type = type;
        this.level = level;
    }

    public class_1937 method_37908() {
        return level;
    }

    public int method_5628() {
        return id;
    }

    public UUID getUUID() {
        return uuid;
    }

    public class_2561 method_5477() {
        return customName != null ? customName : type.method_5897();
    }

    public class_1299<?> method_5864() {
        return type;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public float method_5739(class_1297 other) {
        return (float) Math.sqrt((x - other.x) * (x - other.x) + (y - other.y) * (y - other.y) + (z - other.z) * (z - other.z));
    }

    /**
     * Width and height are fixed at 0.6 by 1.8 for every type, unlike Minecraft, where they come
     * from the entity type's dimensions and the pose.
     */
    public float method_17681() {
        return 0.6F;
    }

    public float method_17682() {
        return 1.8F;
    }

    public boolean method_18276() {
        return shiftKeyDown;
    }

    // A storage is made on first use when its key's predicate holds, from any saved tag under its id.
    @Override
    @SuppressWarnings("unchecked")
    public <T extends Storage> T manasCore$getStorage(StorageKey<T> key) {
        return (T) storages.computeIfAbsent(key, k -> {
            if (!key.attach().test(this)) return null;
            T storage = key.factory().apply(this);
            storage.load(savedStorages.getCompound(key.id().toString()));
            return storage;
        });
    }

    public void save(class_2487 tag) {
        storages.forEach((key, storage) -> {
            class_2487 storageTag = new class_2487();
            storage.save(storageTag);
            tag.put(key.id().toString(), storageTag);
        });
    }

    public void load(class_2487 tag) {
        savedStorages = tag;
        storages.clear();
    }
}
