// Stand-in for ManasCore's SkillEvents: fired before a skill is toggled; a false result cancels it.
package io.github.manasmods.manascore.skill.api;

import dev.architectury.event.Event;
import dev.architectury.event.EventResult;
import io.github.manasmods.manascore.network.api.util.Changeable;

import net.minecraft.class_1309;

public interface SkillEvents {
    Event<ToggleSkill> TOGGLE_SKILL = new Event<>(ToggleSkill.class);

    interface ToggleSkill {
        EventResult toggleSkill(Changeable<ManasSkillInstance> instance, class_1309 owner);
    }
}
