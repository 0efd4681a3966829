// Stand-in for Minecraft's LivingEntity: health, attributes and held items; hurting, death and ticks
// fire Architectury's and ManasCore's events where the game does.
package net.minecraft;

import dev.architectury.event.events.common.EntityEvent;
import io.github.manasmods.manascore.skill.api.EntityEvents;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    private final Map<class_6880<class_1320>, class_1324> attributes = new HashMap<>();
    private final Map<class_1268, class_1799> hands = new EnumMap<>(class_1268.class);
    public float health = 20.0F;
    public float maxHealth = 20.0F;

    public class_1309(class_1299<?> type, class_1937 level) {
        super(type, level);
    }

    public float method_6032() {
        return health;
    }

    public float method_6063() {
        return maxHealth;
    }

    public boolean method_5805() {
        return health > 0.0F;
    }

    public class_1324 getAttribute(class_6880<class_1320> attribute) {
        return attributes.computeIfAbsent(attribute, key -> new class_1324(this, key));
    }

    public double method_45325(class_6880<class_1320> attribute) {
        // Returns the base value with no modifiers applied, unlike Minecraft's getAttributeValue.
        return getAttribute(attribute).getBaseValue();
    }

    public class_1799 method_5998(class_1268 hand) {
        return hands.getOrDefault(hand, new class_1799(null, 0));
    }

    public void setItemInHand(class_1268 hand, class_1799 stack) {
        hands.put(hand, stack);
    }

    public void hurt(class_1282 source, float amount) {
        // A cancelling result is ignored here, while Architectury lets it stop the damage.
        EntityEvent.LIVING_HURT.invoker().hurt(this, source, amount);
        health = Math.max(0.0F, health - amount);
        if (health == 0.0F) {
            EntityEvent.LIVING_DEATH.invoker().die(this, source);
        }
    }

    public void tick() {
        EntityEvents.LIVING_POST_TICK.invoker().tick(this);
    }
}
