// Stand-in for Minecraft's OwnableEntity.
package net.minecraft;

import java.util.UUID;

public interface class_6025 {
    UUID getOwnerUUID();
}
