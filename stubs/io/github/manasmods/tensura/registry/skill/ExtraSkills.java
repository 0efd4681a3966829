// Stand-in for Tensura's extra skills: the ones the mod grants, with plain acquiring costs.
package io.github.manasmods.tensura.registry.skill;

import com.google.common.base.Suppliers;
import io.github.manasmods.tensura.ability.skill.Skill;

import java.util.function.Supplier;

import net.minecraft.class_2960;

public final class ExtraSkills {
    public static final Supplier<Skill> MAGIC_JAMMING = skill("magic_jamming", 5000, true);
    public static final Supplier<Skill> ULTRASPEED_REGENERATION = skill("ultraspeed_regeneration", 5000, true);
    public static final Supplier<Skill> GRAVITY_MANIPULATION = skill("gravity_manipulation", 5000, false);
    public static final Supplier<Skill> STEEL_STRENGTH = skill("steel_strength", 5000, true);
    public static final Supplier<Skill> STRENGTHEN_BODY = skill("strengthen_body", 5000, true);
    public static final Supplier<Skill> HAKI = skill("haki", 10000, false);
    public static final Supplier<Skill> INFINITE_REGENERATION = skill("infinite_regeneration", 20000, true);

    private static Supplier<Skill> skill(String path, double cost, boolean toggleable) {
        // Skills are built without registration, so no skill registry knows them, unlike Tensura's
        // registered ones.
        return Suppliers.ofInstance(new Skill(Skill.SkillType.EXTRA, class_2960.method_60655("tensura", path), cost, toggleable));
    }
}
