// Stand-in for Tensura's SubordinateHelper: a subordinate is an OwnableEntity with an owner.
package io.github.manasmods.tensura.util;

import java.util.UUID;

import net.minecraft.class_1309;
import net.minecraft.class_6025;

public final class SubordinateHelper {
    public static UUID getSubordinateOwnerUUID(class_1309 entity) {
        return entity instanceof class_6025 ownable ? ownable.getOwnerUUID() : null;
    }

    public static class_1309 getSubordinateOwner(class_1309 entity) {
        UUID owner = getSubordinateOwnerUUID(entity);
        return owner != null && entity.method_37908().getEntity(owner) instanceof class_1309 living ? living : null;
    }

    public static boolean isSubordinate(class_1309 owner, class_1309 entity) {
        return owner.getUUID().equals(getSubordinateOwnerUUID(entity));
    }
}
