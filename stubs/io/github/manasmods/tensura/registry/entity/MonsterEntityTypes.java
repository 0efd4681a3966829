// Stand-in for Tensura's monster entity types: the ones the mod tallies.
package io.github.manasmods.tensura.registry.entity;

import com.google.common.base.Suppliers;

import java.util.function.Supplier;

import net.minecraft.class_1299;
import net.minecraft.class_2960;

public final class MonsterEntityTypes {
    public static final Supplier<class_1299<?>> SLIME = type("slime");
    public static final Supplier<class_1299<?>> METAL_SLIME = type("metal_slime");
    public static final Supplier<class_1299<?>> SUPERMASSIVE_SLIME = type("supermassive_slime");
    public static final Supplier<class_1299<?>> EVIL_CENTIPEDE = type("evil_centipede");
    public static final Supplier<class_1299<?>> BLACK_SPIDER = type("black_spider");
    public static final Supplier<class_1299<?>> ORC_LORD = type("orc_lord");
    public static final Supplier<class_1299<?>> ORC_DISASTER = type("orc_disaster");

    private static Supplier<class_1299<?>> type(String path) {
        // Types are built without registration, so no registry knows them, unlike Tensura's
        // registered types.
        return Suppliers.ofInstance(new class_1299<>(class_2960.method_60655("tensura", path)));
    }
}
