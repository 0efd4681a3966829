// Stand-in for Tensura's humanoid entities: living and ownable.
package io.github.manasmods.tensura.entity.template;

import java.util.UUID;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_6025;

public class TensuraHumanoidEntity extends class_1309 implements class_6025 {
    public UUID ownerUUID;

    public TensuraHumanoidEntity(class_1299<?> type, class_1937 level) {
        super(type, level);
    }

    @Override
    public UUID getOwnerUUID() {
        return ownerUUID;
    }
}
