/*
 * Presses Thought Communication in mode 2 against the world's subordinate and checks the screens
 * that follow. These are the main screen with the subordinate's values, the skill and magic
 * category tabs, their return button, and key handling. Pressing opens MainScreenSubordinate only
 * for a targeted humanoid owned by the pressing player, and that screen closes once the
 * subordinate is 8 blocks away. Click points are window coordinates against the images at (72,
 * 38).
 */
package com.quateto.tensura_better_subs.client.screen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quateto.tensura_better_subs.TestWorld;

import io.github.manasmods.manascore.skill.api.ManasSkillInstance;
import io.github.manasmods.tensura.ability.skill.common.ThoughtCommunicationSkill;
import io.github.manasmods.tensura.client.TensuraKeybinds;
import io.github.manasmods.tensura.client.screen.AbilityCategoriesScreen;
import io.github.manasmods.tensura.registry.attribute.TensuraAttributes;

import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

/** The main screen's image is 256x163 and the categories' 254x163 in a 400x240 window: both at (72, 38). */
class MenuTest {
    private final TestWorld world = new TestWorld();
    private final ThoughtCommunicationSkill thoughtCommunication = new ThoughtCommunicationSkill();
    private final ManasSkillInstance instance = thoughtCommunication.createDefaultInstance();

    private void pressInSkillsMode() {
        thoughtCommunication.onPressed(instance, world.player, 0, 2);
    }

    @Test
    void pressingInSkillsModeOpensTheSubordinatesMainScreen() {
        // 300 max magicule plus 200 max aura is drawn as 500 existence points.
        world.sub.getAttribute(TensuraAttributes.MAX_MAGICULE).setBaseValue(300);
        world.sub.getAttribute(TensuraAttributes.MAX_AURA).setBaseValue(200);
        pressInSkillsMode();
        assertSame(world.sub, assertInstanceOf(MainScreenSubordinate.class, world.client.screen).targetSubordinate);
        List<String> texts = world.render(0, 0).texts;
        assertTrue(texts.contains("tensura.main_menu.existence_points 500"), texts::toString);
        assertTrue(texts.contains("Health: 20/20"), texts::toString);
    }

    @Test
    void noTargetOrAnotherPlayersEntityOpensNothing() {
        // At 9 blocks nothing is targeted, and the player gets the not-targeted action bar
        // message.
        world.sub.setPos(9, 0, 0);
        pressInSkillsMode();
        assertEquals(List.of("tensura.targeting.not_targeted"), world.player.actionBar.stream().map(class_2561::getString).toList());
        // A humanoid owned by another player stands at the targeted spot, and pressing opens no
        // screen for it.
        world.humanoid(world.level.addFreshEntity(new class_3222(world.level)));
        pressInSkillsMode();
        assertNull(world.client.screen);
    }

    @Test
    void modesCycleThroughSkillsMode() {
        // Before mastery, mode 0 skips mode 1 and goes to 2. After mastery, 0 goes to 1 and 1 to
        // 2. In both cases 2 wraps back to 0.
        assertEquals(List.of(2, 0), List.of(thoughtCommunication.nextMode(world.player, instance, 0, false), thoughtCommunication.nextMode(world.player, instance, 2, false)));
        instance.setMastery(instance.getMaxMastery());
        assertEquals(List.of(1, 2, 0), List.of(thoughtCommunication.nextMode(world.player, instance, 0, false), thoughtCommunication.nextMode(world.player, instance, 1, true), thoughtCommunication.nextMode(world.player, instance, 2, false)));
        assertEquals("thought_communication.skills", thoughtCommunication.getModeId(instance, 2));
    }

    @Test
    void mainScreenClosesWhenTheSubordinateIsEightBlocksAway() {
        pressInSkillsMode();
        // At 7.9 blocks the screen stays; at exactly 8 the next render closes it, so the range
        // check excludes 8.
        world.sub.setPos(7.9, 0, 0);
        world.render(0, 0);
        assertInstanceOf(MainScreenSubordinate.class, world.client.screen);
        world.sub.setPos(8, 0, 0);
        world.render(0, 0);
        assertNull(world.client.screen);
    }

    @Test
    void tabsOpenTheCategoriesWhoseReturnAndKeysWork() {
        pressInSkillsMode();
        // (77, 41) is 5 pixels right of and 3 below the image corner, on the skills tab; (103, 41)
        // is the magic tab.
        world.click(77, 41);
        AbilityCategoriesScreenEntity skills = assertInstanceOf(AbilityCategoriesScreenEntity.class, world.client.screen);
        assertEquals(AbilityCategoriesScreen.AbilityType.SKILL, skills.abilityType);
        world.click(103, 41);
        assertEquals(AbilityCategoriesScreen.AbilityType.MAGIC, ((AbilityCategoriesScreenEntity) world.client.screen).abilityType);
        // The title stays on top of the background
        assertTrue(world.render(0, 0).texts.contains("tensura.magic_menu"));
        // (78, 67) is the return button back to the main screen.
        world.click(78, 67);
        assertInstanceOf(MainScreenSubordinate.class, world.client.screen);
        world.click(77, 41);
        // The key bound in field_1822 of the client options is handled and keeps the categories
        // screen open. Tensura's MAIN_GUI key closes it and grabs the mouse again.
        assertTrue(world.client.screen.method_25404(world.client.field_1690.field_1822.keyCode(), 0, 0));
        assertInstanceOf(AbilityCategoriesScreenEntity.class, world.client.screen);
        world.client.screen.method_25404(TensuraKeybinds.MAIN_GUI.keyCode(), 0, 0);
        assertNull(world.client.screen);
        assertTrue(world.client.field_1729.grabbed);
    }
}
