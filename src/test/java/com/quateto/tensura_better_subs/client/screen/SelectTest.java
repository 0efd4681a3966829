/*
 * Checks the ability list screen end to end. A click on a listed skill sends
 * ToggleSubordinateSkillPayload, and the server toggles that skill on the subordinate and marks
 * its skill storage dirty. Shield is toggleable and records each onToggleOn and onToggleOff call
 * in toggles. The server is also checked to refuse another player's subordinate, a skill built
 * untoggleable, and a toggle cancelled through SkillEvents.TOGGLE_SKILL.
 */
package com.quateto.tensura_better_subs.client.screen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quateto.tensura_better_subs.BetterSubs;
import com.quateto.tensura_better_subs.TestWorld;
import com.quateto.tensura_better_subs.network.c2s.ToggleSubordinateSkillPayload;

import dev.architectury.event.EventResult;
import dev.architectury.networking.NetworkManager;

import io.github.manasmods.manascore.skill.api.ManasSkill;
import io.github.manasmods.manascore.skill.api.ManasSkillInstance;
import io.github.manasmods.manascore.skill.api.SkillAPI;
import io.github.manasmods.manascore.skill.api.SkillEvents;
import io.github.manasmods.tensura.ability.magic.Magic;
import io.github.manasmods.tensura.ability.skill.Skill;
import io.github.manasmods.tensura.client.screen.AbilityCategoriesScreen;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

class SelectTest {
    private final TestWorld world = new TestWorld();
    private final List<String> toggles = new ArrayList<>();
    /**
     * The last constructor argument is true for shield and sealed and false for sense and passive;
     * the server refuses to toggle passive.
     */
    private final Skill shield = new Skill(Skill.SkillType.EXTRA, BetterSubs.rl("shield"), 0, true) {
        @Override
        public void onToggleOn(ManasSkillInstance instance, class_1309 entity) {
            toggles.add("on");
        }

        @Override
        public void onToggleOff(ManasSkillInstance instance, class_1309 entity) {
            toggles.add("off");
        }
    };

    /**
     * Learns a fresh default instance and returns it, so the test can read that instance's toggled
     * state directly.
     */
    private ManasSkillInstance learn(class_1309 entity, ManasSkill skill) {
        ManasSkillInstance instance = skill.createDefaultInstance();
        SkillAPI.getSkillsFrom(entity).learnSkill(instance);
        return instance;
    }

    @Test
    void clickingALearnedSkillTogglesItOnTheServer() {
        ManasSkillInstance instance = learn(world.sub, shield);
        // From screen 1, (136, 122) opens the list of extra skills, where shield is listed.
        ScreenHelperSubordinates.openScreen(1, world.sub);
        world.click(136, 122);
        assertInstanceOf(AbilitySelectionScreenEntity.class, world.client.screen);
        // Row 0 spans x 91 to 210 and y 83 to 94, so (92, 84) lands on the shield button just
        // inside its corner.
        world.click(92, 84);
        assertTrue(instance.isToggled());
        assertTrue(SkillAPI.getSkillsFrom(world.sub).dirty);
        world.click(92, 84);
        assertFalse(instance.isToggled());
        // Each toggle called its matching hook once, in order.
        assertEquals(List.of("on", "off"), toggles);
    }

    @Test
    void theListHoldsOnlyTheCategorysAbilities() {
        learn(world.sub, shield);
        learn(world.sub, new Skill(Skill.SkillType.COMMON, BetterSubs.rl("sense"), 0, false));
        Magic fireball = new Magic(Magic.MagicType.ASPECTUAL, BetterSubs.rl("fireball"), 0, false);
        learn(world.sub, fireball);
        // The EXTRA list keeps shield and drops both the COMMON sense skill and the magic; the
        // ASPECTUAL magic list keeps only fireball.
        ScreenHelperSubordinates.openAbilityScreenSubordinate(AbilityCategoriesScreen.AbilityType.SKILL, Skill.SkillType.EXTRA, null, world.sub);
        assertEquals(List.of(shield), ((AbilitySelectionScreenEntity) world.client.screen).abilities);
        ScreenHelperSubordinates.openAbilityScreenSubordinate(AbilityCategoriesScreen.AbilityType.MAGIC, null, Magic.MagicType.ASPECTUAL, world.sub);
        assertEquals(List.of(fireball), ((AbilitySelectionScreenEntity) world.client.screen).abilities);
        // None of the learned abilities falls into the category screen 3 lists, so the list is
        // empty and the empty-skill text is drawn.
        ScreenHelperSubordinates.openScreen(3, world.sub);
        assertTrue(world.render(0, 0).texts.contains("tensura.skill.empty"));
    }

    @Test
    void serverRefusesAnothersSubordinateAnUntoggleableSkillAndACancelledToggle() {
        // This humanoid is owned by a second player, so the server leaves its shield untoggled
        // even though the payload names it by id.
        class_1309 othersSubordinate = world.humanoid(world.level.addFreshEntity(new class_3222(world.level)));
        ManasSkillInstance theirs = learn(othersSubordinate, shield);
        NetworkManager.sendToServer(new ToggleSubordinateSkillPayload(othersSubordinate.method_5628(), shield.getRegistryName()));
        ManasSkillInstance passive = learn(world.sub, new Skill(Skill.SkillType.EXTRA, BetterSubs.rl("passive"), 0, false));
        // passive was built with the toggle flag false, so this request changes nothing.
        NetworkManager.sendToServer(new ToggleSubordinateSkillPayload(world.sub.method_5628(), BetterSubs.rl("passive")));
        Skill sealed = new Skill(Skill.SkillType.EXTRA, BetterSubs.rl("sealed"), 0, true);
        // The listener returns interruptFalse only for sealed, which cancels just that toggle;
        // every other skill passes.
        SkillEvents.TOGGLE_SKILL.register((instance, owner) -> instance.get().getSkill() == sealed ? EventResult.interruptFalse() : EventResult.pass());
        ManasSkillInstance cancelled = learn(world.sub, sealed);
        NetworkManager.sendToServer(new ToggleSubordinateSkillPayload(world.sub.method_5628(), BetterSubs.rl("sealed")));
        // All three requests were refused, so none of the instances is toggled.
        assertFalse(theirs.isToggled() || passive.isToggled() || cancelled.isToggled());
    }
}
