// Stand-in for Tensura's ObjectSelectionHelper. There is no view direction here: the target is the
// nearest other living entity within range in the entity's level; the two flags change nothing.
package io.github.manasmods.tensura.util;

import java.util.Comparator;

import net.minecraft.class_1309;

public final class ObjectSelectionHelper {
    public static class_1309 getTargetingEntity(class_1309 entity, double range, boolean flagA, boolean flagB) {
        return entity.method_37908().entities.stream()
                .filter(other -> other != entity && other instanceof class_1309 living && living.method_5805() && other.method_5739(entity) <= range)
                .map(other -> (class_1309) other)
                .min(Comparator.comparingDouble(other -> other.method_5739(entity)))
                .orElse(null);
    }
}
