// Stand-in for Tensura's common skills: the ones the mod grants, with plain acquiring costs.
package io.github.manasmods.tensura.registry.skill;

import com.google.common.base.Suppliers;
import io.github.manasmods.tensura.ability.skill.Skill;

import java.util.function.Supplier;

import net.minecraft.class_2960;

public final class CommonSkills {
    public static final Supplier<Skill> POISON = skill("poison", 1000, false);
    public static final Supplier<Skill> PARALYSIS = skill("paralysis", 1000, false);
    public static final Supplier<Skill> CORROSION = skill("corrosion", 2000, false);
    public static final Supplier<Skill> SELF_REGENERATION = skill("self_regeneration", 1000, true);
    public static final Supplier<Skill> STRENGTH = skill("strength", 1000, true);
    public static final Supplier<Skill> WATER_CURRENT_CONTROL = skill("water_current_control", 1000, false);

    private static Supplier<Skill> skill(String path, double cost, boolean toggleable) {
        // Skills are built without registration, so no skill registry knows them, unlike Tensura's
        // registered skills.
        return Suppliers.ofInstance(new Skill(Skill.SkillType.COMMON, class_2960.method_60655("tensura", path), cost, toggleable));
    }
}
