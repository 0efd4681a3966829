// Stand-in for Minecraft's AttributeInstance: a base value whose change fires Tensura's base change event.
package net.minecraft;

import dev.architectury.event.EventResult;
import io.github.manasmods.tensura.event.TensuraEntityEvents;

public class class_1324 {
    private final class_1309 entity;
    private final class_6880<class_1320> attribute;
    private double baseValue;

    public class_1324(class_1309 entity, class_6880<class_1320> attribute) {
        this.entity = entity;
        this.attribute = attribute;
    }

    public class_6880<class_1320> method_6198() {
        return attribute;
    }

    public double getBaseValue() {
        return baseValue;
    }

    public void setBaseValue(double value) {
        // Fires even when the value is unchanged, while Minecraft's setBaseValue does nothing
        // then.
        EventResult result = TensuraEntityEvents.ATTRIBUTE_BASE_CHANGE_EVENT.invoker().change(entity, this, baseValue, value);
        if (!result.isFalse()) {
            baseValue = value;
        }
    }
}
