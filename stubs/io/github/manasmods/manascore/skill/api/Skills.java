// Stand-in for ManasCore's Skills: an entity's learned instances, by skill and by id.
package io.github.manasmods.manascore.skill.api;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.class_2960;

public class Skills {
    private final Map<class_2960, ManasSkillInstance> learned = new LinkedHashMap<>();
    public boolean dirty;

    public Collection<ManasSkillInstance> getLearnedSkills() {
        return learned.values();
    }

    public Optional<ManasSkillInstance> getSkill(ManasSkill skill) {
        return getSkill(skill.getRegistryName());
    }

    public Optional<ManasSkillInstance> getSkill(class_2960 id) {
        return Optional.ofNullable(learned.get(id));
    }

    public boolean learnSkill(ManasSkillInstance instance) {
        return learned.putIfAbsent(instance.getSkill().getRegistryName(), instance) == null;
    }

    public void checkAndMarkDirty(ManasSkillInstance instance) {
        dirty = true;
    }
}
