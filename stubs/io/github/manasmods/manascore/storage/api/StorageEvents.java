// Stand-in for ManasCore's StorageEvents: entity storages are registered once, at start.
package io.github.manasmods.manascore.storage.api;

import dev.architectury.event.Event;

import java.util.function.Function;
import java.util.function.Predicate;

import net.minecraft.class_1297;
import net.minecraft.class_2960;

public interface StorageEvents {
    Event<RegisterStorage> REGISTER_ENTITY_STORAGE = new Event<>(RegisterStorage.class);

    interface RegisterStorage {
        void register(StorageRegistry registry);
    }

    final class StorageRegistry {
        public <T extends Storage> StorageKey<T> register(class_2960 id, Class<T> type, Predicate<class_1297> attach, Function<class_1297, T> factory) {
            return new StorageKey<>(id, attach, factory);
        }
    }
}
