// Stand-in for Tensura's Battlewill arts.
package io.github.manasmods.tensura.ability.battlewill;

import io.github.manasmods.tensura.ability.TensuraSkill;

import net.minecraft.class_2960;

public class Battlewill extends TensuraSkill {
    public Battlewill(class_2960 id, double acquiringMagiculeCost, boolean toggleable) {
        super(id, acquiringMagiculeCost, toggleable);
    }
}
