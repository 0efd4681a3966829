// Stand-in for ManasCore's ManasSkill: an id, whether it can be toggled, and its toggle callbacks.
package io.github.manasmods.manascore.skill.api;

import net.minecraft.class_1309;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_5250;

public class ManasSkill {
    private final class_2960 id;
    private final boolean toggleable;

    public ManasSkill(class_2960 id, boolean toggleable) {
        this.id = id;
        this.toggleable = toggleable;
    }

    public class_2960 getRegistryName() {
        return id;
    }

    public class_5250 getName() {
        return class_2561.method_43471(id.namespace() + ".skill." + id.path());
    }

    public boolean canBeToggled() {
        return toggleable;
    }

    public ManasSkillInstance createDefaultInstance() {
        return new ManasSkillInstance(this);
    }

    public void onToggleOn(ManasSkillInstance instance, class_1309 entity) {
    }

    public void onToggleOff(ManasSkillInstance instance, class_1309 entity) {
    }
}
