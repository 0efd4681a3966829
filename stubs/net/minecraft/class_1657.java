// Stand-in for Minecraft's Player: creative mode, messages shown to it, and using the held item on an
// entity, which fires Architectury's INTERACT_ENTITY.
package net.minecraft;

import dev.architectury.event.events.common.InteractionEvent;

import java.util.ArrayList;
import java.util.List;

public class class_1657 extends class_1309 {
    public static final class_1299<class_1657> TYPE = new class_1299<>(class_2960.method_60655("minecraft", "player"));
    public final List<class_2561> messages = new ArrayList<>();
    public final List<class_2561> actionBar = new ArrayList<>();
    public boolean creative;

    public class_1657(class_1937 level) {
        super(TYPE, level);
    }

    public boolean method_7337() {
        return creative;
    }

    // Closes the open container; the server keeps none here.
    public void method_7346() {
    }

    public void method_7353(class_2561 message, boolean onActionBar) {
        (onActionBar ? actionBar : messages).add(message);
    }

    // True when a listener consumed the interaction; the entity's own interaction is not rebuilt.
    public boolean interactOn(class_1297 entity, class_1268 hand) {
        return InteractionEvent.INTERACT_ENTITY.invoker().interact(this, entity, hand).isTrue();
    }
}
