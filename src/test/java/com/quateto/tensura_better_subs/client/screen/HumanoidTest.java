/*
 * Checks the skill button added to Tensura's humanoid menu. Its texture frame and tooltip follow
 * the hover, and a click inside it opens the subordinate's main screen. Each test first opens
 * HumanoidMainScreen for the world's subordinate.
 */
package com.quateto.tensura_better_subs.client.screen;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quateto.tensura_better_subs.BetterSubs;
import com.quateto.tensura_better_subs.TestWorld;

import io.github.manasmods.tensura.client.screen.HumanoidMainScreen;
import io.github.manasmods.tensura.menu.HumanoidMainMenu;

import net.minecraft.class_1661;
import net.minecraft.class_332;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** In a 400x240 window the button's 24x21 box starts at (230, 14). */
class HumanoidTest {
    private final TestWorld world = new TestWorld();

    @BeforeEach
    void openTheHumanoidMenu() {
        world.client.method_1507(new HumanoidMainScreen(new HumanoidMainMenu(), new class_1661(), world.sub));
    }

    @Test
    void buttonDrawsTheLowerFrameAndTooltipOnlyWhenHovered() {
        // The box spans x 230 to 253 and y 14 to 34, so (253, 34) is the last pixel inside and x
        // 254 is outside. When hovered, the frame is drawn from v 21 and the tooltip text appears;
        // otherwise it is drawn from v 0.
        class_332 hovered = world.render(253, 34);
        assertTrue(hovered.blits.contains(new class_332.Blit(BetterSubs.rl("textures/skill_icon.png"), 230, 14, 0, 21, 24, 21)));
        assertTrue(hovered.texts.contains("Skills"));
        class_332 away = world.render(254, 34);
        assertTrue(away.blits.contains(new class_332.Blit(BetterSubs.rl("textures/skill_icon.png"), 230, 14, 0, 0, 24, 21)));
        assertFalse(away.texts.contains("Skills"));
    }

    @Test
    void clickOnTheButtonOpensTheHumanoidsMainScreen() {
        // (230, 35) is one pixel below the box, so the humanoid screen stays open.
        world.click(230, 35);
        assertInstanceOf(HumanoidMainScreen.class, world.client.screen);
        world.click(230, 14);
        assertSame(world.sub, assertInstanceOf(MainScreenSubordinate.class, world.client.screen).targetSubordinate);
    }
}
