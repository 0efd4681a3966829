// Stand-in for ManasCore's EntityEvents: fired after each living entity's tick.
package io.github.manasmods.manascore.skill.api;

import dev.architectury.event.Event;

import net.minecraft.class_1309;

public interface EntityEvents {
    Event<LivingTick> LIVING_POST_TICK = new Event<>(LivingTick.class);

    interface LivingTick {
        void tick(class_1309 entity);
    }
}
