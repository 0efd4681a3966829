// Stand-in for Tensura's Thought Communication, the target of MixinThoughtCommunicationSkill: two modes
// of its own; commanding subordinates by them is Tensura's and not rebuilt.
package io.github.manasmods.tensura.ability.skill.common;

import io.github.manasmods.manascore.skill.api.ManasSkillInstance;
import io.github.manasmods.tensura.ability.skill.Skill;

import net.minecraft.class_1309;
import net.minecraft.class_2960;

public class ThoughtCommunicationSkill extends Skill {
    public ThoughtCommunicationSkill() {
        super(SkillType.COMMON, class_2960.method_60655("tensura", "thought_communication"), 0.0, false);
    }

    public int getModes(ManasSkillInstance instance) {
        return 2;
    }

    public int nextMode(class_1309 entity, ManasSkillInstance instance, int mode, boolean reverse) {
        return mode == 0 ? 1 : 0;
    }

    public String getModeId(ManasSkillInstance instance, int mode) {
        return mode == 0 ? "thought_communication.movement" : "thought_communication.targeting";
    }

    public void onPressed(ManasSkillInstance instance, class_1309 entity, int keyNumber, int mode) {
    }
}
