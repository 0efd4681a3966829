// Stand-in for ManasCore's StorageKey: which entities get the storage, and how it is made.
package io.github.manasmods.manascore.storage.api;

import java.util.function.Function;
import java.util.function.Predicate;

import net.minecraft.class_1297;
import net.minecraft.class_2960;

public record StorageKey<T extends Storage>(class_2960 id, Predicate<class_1297> attach, Function<class_1297, T> factory) {
}
