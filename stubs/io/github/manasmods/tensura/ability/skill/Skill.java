// Stand-in for Tensura's Skill and its SkillType.
package io.github.manasmods.tensura.ability.skill;

import io.github.manasmods.tensura.ability.TensuraSkill;

import java.util.Locale;

import net.minecraft.class_2561;
import net.minecraft.class_2960;

public class Skill extends TensuraSkill {
    private final SkillType type;

    public Skill(SkillType type, class_2960 id, double acquiringMagiculeCost, boolean toggleable) {
        super(id, acquiringMagiculeCost, toggleable);
        this.type = type;
    }

    public SkillType getType() {
        return type;
    }

    public enum SkillType {
        RESISTANCE, INTRINSIC, COMMON, EXTRA, UNIQUE, ULTIMATE;

        public class_2561 getName() {
            return class_2561.method_43471("tensura.skill.type." + name().toLowerCase(Locale.ROOT));
        }
    }
}
