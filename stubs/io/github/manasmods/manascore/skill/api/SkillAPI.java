// Stand-in for ManasCore's SkillAPI.
package io.github.manasmods.manascore.skill.api;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.class_1309;

public final class SkillAPI {
    private static final Map<class_1309, Skills> SKILLS = new WeakHashMap<>();

    public static Skills getSkillsFrom(class_1309 entity) {
        return SKILLS.computeIfAbsent(entity, key -> new Skills());
    }
}
