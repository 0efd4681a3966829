// Stand-in for Tensura's entity events: fired before an attribute's base value changes; a false result
// keeps the old value.
package io.github.manasmods.tensura.event;

import dev.architectury.event.Event;
import dev.architectury.event.EventResult;

import net.minecraft.class_1309;
import net.minecraft.class_1324;

public interface TensuraEntityEvents {
    Event<AttributeBaseChange> ATTRIBUTE_BASE_CHANGE_EVENT = new Event<>(AttributeBaseChange.class);

    interface AttributeBaseChange {
        EventResult change(class_1309 entity, class_1324 instance, double oldValue, double newValue);
    }
}
