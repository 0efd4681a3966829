package com.quateto.tensura_better_subs.client.screen;

import io.github.manasmods.tensura.ability.magic.Magic;
import io.github.manasmods.tensura.ability.skill.Skill;
import io.github.manasmods.tensura.client.screen.AbilityCategoriesScreen;
import io.github.manasmods.tensura.client.screen.widgets.SimpleButton;
import io.github.manasmods.tensura.util.client.ScreenHelper;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_2561;

/**
 * Tab helpers for subordinate menus; every screen it opens acts on the entity passed in, not on
 * the player.
 */
public class ScreenHelperSubordinates extends ScreenHelper {


    /**
     * @param id Open different screens corresponding to the tabs
     */
    public static void openScreen(int id, class_1309 targetEntity) {
        // Ids match the tab numbers from getMenuTabs; unknown ids, including the side tabs 5 to 7,
        // do nothing.
        switch (id) {
            case 0:
                // The first tab opens unique skills directly, skipping the category screen.
                openAbilityScreenSubordinate(AbilityCategoriesScreen.AbilityType.SKILL, Skill.SkillType.UNIQUE, null, targetEntity);
                break;
            case 1:
                openCategoryScreenSubordinate(AbilityCategoriesScreen.AbilityType.SKILL, targetEntity);
                break;
            case 2:
                openCategoryScreenSubordinate(AbilityCategoriesScreen.AbilityType.MAGIC, targetEntity);
                break;
            case 3:
                // Battlewill has no sub-type, so both type filters are null.
                openAbilityScreenSubordinate(AbilityCategoriesScreen.AbilityType.BATTLEWILL, null, null, targetEntity);
                break;
            case 4:
                openScreen(new MainScreenSubordinate(targetEntity));
                break;
            default:
        }
    }

    /**
     * Opens an AbilitySelectionScreenEntity for the given entity
     * @param abilityType the type of ability being opened in said screen
     * @param skillType the skilltype being opened in other screen
     * @param magicType the magic type being opened in other screen
     * @param entity the entity of which the screen opens
     */

    public static void openAbilityScreenSubordinate(AbilityCategoriesScreen.AbilityType abilityType, Skill.SkillType skillType, Magic.MagicType magicType, class_1309 entity) {
        AbilitySelectionScreenEntity screen = new AbilitySelectionScreenEntity(abilityType, skillType, magicType, entity);
        openScreen(screen);
    }

    /**
     * Opens an AbilityCategoriesScreenEntity for the given entity
     * @param abilityType the type of ability being opened in said screen
     * @param entity the entity of which the screen opens
     */

    public static void openCategoryScreenSubordinate(AbilityCategoriesScreen.AbilityType abilityType, class_1309 entity) {
        AbilityCategoriesScreenEntity screen = new AbilityCategoriesScreenEntity(abilityType, entity);
        openScreen(screen);
    }

    //Sets position of the menu bar option buttons
    public static List<SimpleButton> getMenuTabs(int currentTab, int guiLeft, int guiTop, class_1309 target) {
        List<SimpleButton> list = new ArrayList<>();

        // Ids 1 to 3 go in a row along the top, and ids 4 to 7 go down the right edge.
        for(int i = 1; i < 8; ++i) {
            if (i != currentTab) {
                SimpleButton button;
                int finalI;
                //Buttons marked 4 will be open Modified MainScreen
                if (i < 4) {
                    // Top tabs are 24 wide and spaced 26 apart, so id 1 sits at guiLeft+4 and id 3
                    // at guiLeft+56.
                    int x = guiLeft + 4 + (i - 1) * 26;
                    int y = guiTop + 2;
                    // The lambda needs an effectively final copy of the loop counter.
                    finalI = i;
                    button = new SimpleButton(x, y, 24, 21, getTabTexture(i), (class_2561)null, getMenuName(i), (self) -> {
                        clicked(() -> {
                            openScreen(finalI, target);
                        });
                    });
                    list.add(button);
                } else {
                    int x = guiLeft + 233;
                    // Side tabs are rotated to 21x24 and stacked 26 apart, starting at guiTop+30
                    // for id 4.
                    int y = guiTop + 30 + (i - 4) * 26;
                    finalI = i;
                    button = new SimpleButton(x, y, 21, 24, getTabTexture(i), (class_2561)null, getMenuName(i), (self) -> {
                        clicked(() -> {
                            openScreen(finalI, target);
                        });
                    });
                    list.add(button);
                }
            }
        }

        return list;
    }

    public static boolean isScreenValid(class_1309 entity, class_1657 player) {
        // Both conditions must hold: the entity is alive and closer than 8 blocks to the player.
        return entity.method_5805() && entity.method_5739(player) < 8.0F;
    }
}
