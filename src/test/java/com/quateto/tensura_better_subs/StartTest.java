/*
 * Checks what starting the mod sets up: the expanded skill storage key, the storage on an owned
 * subordinate but not on a clone, and three modes for Thought Communication. Also checks that rl
 * namespaces paths under tensura_better_subs.
 */
package com.quateto.tensura_better_subs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.quateto.tensura_better_subs.entity.ExpandedSkillStorage;

import io.github.manasmods.tensura.ability.skill.common.ThoughtCommunicationSkill;
import io.github.manasmods.tensura.data.TensuraEntityTags;
import io.github.manasmods.tensura.entity.template.TensuraHumanoidEntity;

import net.minecraft.class_1299;

import org.junit.jupiter.api.Test;

class StartTest {
    private final TestWorld world = new TestWorld();

    @Test
    void startSetsTheStorageKeyAndWeavesThoughtCommunication() {
        assertNotNull(ExpandedSkillStorage.getKey());
        assertNotNull(BetterSubs.getSkillExpansionFrom(world.sub));
        // An owned entity whose type carries the TensuraEntityTags.CLONES tag gets no skill
        // expansion.
        TensuraHumanoidEntity clone = world.level.addFreshEntity(new TensuraHumanoidEntity(new class_1299<>(BetterSubs.rl("clone"), TensuraEntityTags.CLONES), world.level));
        clone.ownerUUID = world.player.getUUID();
        assertNull(BetterSubs.getSkillExpansionFrom(clone));
        ThoughtCommunicationSkill skill = new ThoughtCommunicationSkill();
        // Three modes means Thought Communication gained the skills mode at index 2 that MenuTest
        // presses.
        assertEquals(3, skill.getModes(skill.createDefaultInstance()));
    }

    @Test
    void rlFallsBackToBlankForABlankPath() {
        assertEquals("tensura_better_subs:skill_icon", BetterSubs.rl("skill_icon").toString());
        // A blank path such as two spaces falls back to the path blank.
        assertEquals("tensura_better_subs:blank", BetterSubs.rl("  ").toString());
    }
}
