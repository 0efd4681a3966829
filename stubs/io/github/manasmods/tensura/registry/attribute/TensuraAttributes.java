// Stand-in for Tensura's attributes: the ones the mod reads.
package io.github.manasmods.tensura.registry.attribute;

import net.minecraft.class_1320;
import net.minecraft.class_6880;

public final class TensuraAttributes {
    public static final class_6880<class_1320> MAX_MAGICULE = new class_6880<>(new class_1320("tensura.max_magicule"));
    public static final class_6880<class_1320> MAX_AURA = new class_6880<>(new class_1320("tensura.max_aura"));
    public static final class_6880<class_1320> MAX_SPIRITUAL_HEALTH = new class_6880<>(new class_1320("tensura.max_spiritual_health"));
}
