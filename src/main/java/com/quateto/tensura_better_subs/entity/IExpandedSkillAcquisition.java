/*
 * Declares the acquisition hooks ExpandedSkillStorage implements: item use, kill and damage
 * tallies, an EP recheck, two grantSkill overloads, and a mark-then-tick pair that defers the
 * recheck to the next storage tick.
 */
package com.quateto.tensura_better_subs.entity;

import io.github.manasmods.manascore.skill.api.ManasSkill;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1792;

public interface IExpandedSkillAcquisition {
    boolean usedSkillItem(class_1792 item, class_1309 entity);

    void attemptTallyKill(class_1297 killedEntity, class_1309 entity);

    void attemptTallyDamage(class_1309 entity, float amount);

    void entityEPUpdate(class_1309 entity);

    boolean grantSkill(class_1309 entity, ManasSkill skill);

    boolean grantSkill(class_1309 entity, ManasSkill skill, boolean maxMastery);

    void markUpdateExistence();

    void tickStorage(class_1309 entity);
}
