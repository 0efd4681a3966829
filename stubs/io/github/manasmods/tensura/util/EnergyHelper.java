// Stand-in for Tensura's EnergyHelper: max magicule and max aura are the entity's attributes; max EP their sum.
package io.github.manasmods.tensura.util;

import io.github.manasmods.tensura.registry.attribute.TensuraAttributes;

import net.minecraft.class_1309;

public final class EnergyHelper {
    public static double getMaxMagicule(class_1309 entity) {
        return entity.method_45325(TensuraAttributes.MAX_MAGICULE);
    }

    public static double getMaxAura(class_1309 entity) {
        return entity.method_45325(TensuraAttributes.MAX_AURA);
    }

    public static double getMaxEP(class_1309 entity) {
        return getMaxMagicule(entity) + getMaxAura(entity);
    }
}
