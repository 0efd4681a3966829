// Stand-in for Tensura's TensuraSkill: a skill with the magicule it costs to acquire.
package io.github.manasmods.tensura.ability;

import io.github.manasmods.manascore.skill.api.ManasSkill;
import io.github.manasmods.manascore.skill.api.ManasSkillInstance;

import net.minecraft.class_2960;
import net.minecraft.class_5250;

public class TensuraSkill extends ManasSkill {
    private final double acquiringMagiculeCost;

    public TensuraSkill(class_2960 id, double acquiringMagiculeCost, boolean toggleable) {
        super(id, toggleable);
        this.acquiringMagiculeCost = acquiringMagiculeCost;
    }

    public double getAcquiringMagiculeCost(ManasSkillInstance instance) {
        return acquiringMagiculeCost;
    }

    // Colours are not rendered here, so the coloured name is the name.
    public class_5250 getColoredName() {
        return getName();
    }
}
