/*
 * Shows a skill or magic category menu for one subordinate entity, with the choice fixed by the
 * ability type given at construction. Init adds the shared menu tabs, a return button leading to
 * menu screen 4 for the same entity, and a grid of 32x32 category buttons. Each button opens the
 * subordinate ability screen for its category, while placeholder slots only play a click. Each
 * background pass checks that the screen is still valid, draws the background, title, widgets and
 * tab icon, and re-reads the entity's ability data. The id-to-category lookups follow the same
 * order as the button loops, so the two must change together.
 */
package com.quateto.tensura_better_subs.client.screen;

import io.github.manasmods.manascore.skill.api.ManasSkill;
import io.github.manasmods.manascore.skill.api.ManasSkillInstance;
import io.github.manasmods.manascore.skill.api.SkillAPI;
import io.github.manasmods.tensura.ability.TensuraSkill;
import io.github.manasmods.tensura.ability.magic.Magic;
import io.github.manasmods.tensura.ability.skill.Skill;
import io.github.manasmods.tensura.client.TensuraKeybinds;
import io.github.manasmods.tensura.client.screen.AbilityCategoriesScreen;
import io.github.manasmods.tensura.client.screen.templates.SimpleScreen;
import io.github.manasmods.tensura.client.screen.widgets.SimpleButton;
import io.github.manasmods.tensura.storage.TensuraStorages;
import io.github.manasmods.tensura.storage.ability.IAbility;

import java.awt.Color;
import java.util.List;
import java.util.Optional;

import net.minecraft.class_1309;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_3417;
import net.minecraft.class_5250;

public class AbilityCategoriesScreenEntity extends SimpleScreen {
    public static final class_2561 TITLE = ScreenHelperSubordinates.getMenuName(1);
    protected static final class_2960 BACKGROUND_SKILL = class_2960.method_60655("tensura", "textures/gui/skill/skill_gui.png");
    protected static final class_2960 BACKGROUND_MAGIC = class_2960.method_60655("tensura", "textures/gui/magic/magic_gui.png");
    protected static final class_2960 RESISTANCE = class_2960.method_60655("tensura", "textures/gui/skill/resistance.png");
    protected static final class_2960 COMMON = class_2960.method_60655("tensura", "textures/gui/skill/common.png");
    protected static final class_2960 INTRINSIC = class_2960.method_60655("tensura", "textures/gui/skill/intrinsic.png");
    protected static final class_2960 EXTRA = class_2960.method_60655("tensura", "textures/gui/skill/extra.png");
    protected static final class_2960 UNIQUE = class_2960.method_60655("tensura", "textures/gui/skill/unique.png");
    protected static final class_2960 ULTIMATE = ScreenHelperSubordinates.COMING_SOON_ICON;
    protected static final class_2960 ASPECTUAL = class_2960.method_60655("tensura", "textures/gui/magic/aspectual_magic_button.png");
    protected static final class_2960 SPIRITUAL = class_2960.method_60655("tensura", "textures/gui/magic/spiritual_magic_button.png");
    protected static final class_2960 SUMMONING = class_2960.method_60655("tensura", "textures/gui/magic/summoning_magic_button.png");
    protected static final class_2960 MISCELLANEOUS = class_2960.method_60655("tensura", "textures/gui/magic/misc_magic_button.png");
    protected final AbilityCategoriesScreen.AbilityType abilityType;
    protected final SimpleButton returnButton;
    protected class_2561 title;
    protected IAbility abilityData;
    /**
     * Counts down by one on each background pass while it is above zero.
     */
    private int interactionCd;
    /**
     * The subordinate whose abilities are shown; every button callback and the validity check use
     * it.
     */
    protected class_1309 entity;

    public AbilityCategoriesScreenEntity(AbilityCategoriesScreen.AbilityType abilityType, class_1309 livingEntity) {
        // 254 by 163 is the image area that the background pass draws its texture into.
        super(TITLE, 254, 163);
        this.entity = livingEntity;
        this.abilityType = abilityType;
        // Skill menus use the shared menu name at index 1; any other type uses the translated
        // magic menu title.
        this.title = abilityType == AbilityCategoriesScreen.AbilityType.SKILL ? TITLE : class_2561.method_43471("tensura.magic_menu");
        this.abilityData = TensuraStorages.getAbilityFrom(entity);
        // This screen draws its widgets through the explicit renderWidgets call in the background
        // pass, after the background and title.
        this.shouldRenderWidgets = false;

        // Created at 0,0; init sets its real position from guiLeft and guiTop. Clicking plays a
        // sound and opens menu screen 4 for the same entity.
        this.returnButton = new SimpleButton(0, 0, 18, 10, (class_2960) null, (class_2561) null, class_2561.method_43471("tooltip.tensura.return"), (self) -> ScreenHelperSubordinates.clicked(class_3417.field_15015, () -> ScreenHelperSubordinates.openScreen(4, entity)));
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // Shifts the whole layout one pixel left; the tabs, return button and category grid below
        // are all placed from the adjusted value.
        --this.guiLeft;
        // Tab 1 marks the skill menu as current and tab 2 the magic menu.
        int tab = this.abilityType == AbilityCategoriesScreen.AbilityType.SKILL ? 1 : 2;
        List<SimpleButton> tabs = ScreenHelperSubordinates.getMenuTabs(tab, this.guiLeft, this.guiTop, this.entity);
        tabs.forEach(button -> {
            this.method_37063(button);
        });

        // Placed 5 px right of and 28 px below the top-left corner, which is only final after the
        // shift above.
        this.returnButton.method_46421(this.guiLeft + 5);
        this.returnButton.method_46419(this.guiTop + 28);
        this.method_37063(this.returnButton);
        if (this.abilityType == AbilityCategoriesScreen.AbilityType.SKILL) {
            this.addSkillCategories();
        } else {
            this.addMagicCategories();
        }

    }

    public void method_25420(class_332 graphics, int mX, int mY, float partialTick) {
        // Closes the screen when the helper rejects this entity and player; the rest of this pass
        // still runs.
        if (!ScreenHelperSubordinates.isScreenValid(this.entity, this.player))
            this.field_22787.method_1507(null);
        if (this.interactionCd > 0) {
            --this.interactionCd;
        }

        if (this.abilityType == AbilityCategoriesScreen.AbilityType.SKILL) {
            graphics.method_25302(BACKGROUND_SKILL, this.guiLeft, this.guiTop, 0, 0, this.imageWidth, this.imageHeight);
        } else {
            graphics.method_25302(BACKGROUND_MAGIC, this.guiLeft, this.guiTop, 0, 0, this.imageWidth, this.imageHeight);
        }
        // Draws the title in white, offset 105 px right of and 10 px below the top-left corner.
        graphics.method_27535(this.field_22793, this.title, this.guiLeft + 105, this.guiTop + 10, Color.WHITE.getRGB());

        super.renderWidgets(graphics, mX, mY, partialTick);
        int tabId = 0;
        // Maps the ability type's ordinal 0, 1 or 2 to tab id 1, 2 or 3 for the tab icon; any
        // other ordinal keeps 0.
        switch (this.abilityType.ordinal()) {
            case 0:
                tabId = 1;
                break;
            case 1:
                tabId = 2;
                break;
            case 2:
                tabId = 3;
        }

        ScreenHelperSubordinates.renderTabIcon(graphics, this, tabId, this.guiLeft, this.guiTop, mX, mY);
        // Refreshed every frame so the field follows changes to the entity's abilities while the
        // menu is open.
        this.abilityData = TensuraStorages.getAbilityFrom(this.entity);
    }

    @Override
    public boolean method_25404(int pKeyCode, int pScanCode, int pModifiers) {
        if (this.field_22787 != null) {
            // The main menu key closes this screen and hands the mouse back to the game.
            if (TensuraKeybinds.MAIN_GUI.method_1417(pKeyCode, pScanCode)) {
                this.field_22787.method_1507(null);
                this.field_22787.field_1729.method_1612();
                return true;
            }

            // The inventory key is consumed with no action, so the base handler never sees it.
            if (this.field_22787.field_1690.field_1822.method_1417(pKeyCode, pScanCode)) {
                return true;
            }
        }

        return super.method_25404(pKeyCode, pScanCode, pModifiers);
    }

    @Override
    public boolean method_25402(double pMouseX, double pMouseY, int pButton) {
        return super.method_25402(pMouseX, pMouseY, pButton);
    }

    protected void addSkillCategories() {
        // Lays out six skill categories in two columns and three rows. Even i goes to x +19 and
        // odd i to +63; i 0–1 go to y +45, 2–3 to +83 and 4–5 to +121. For example, i = 3 (EXTRA)
        // lands at (+63, +83).
        for (int i = 0; i < 6; ++i) {
            Skill.SkillType type;
            int x;
            int y;
            class_2960 texture;
            switch (i) {
                case 0:
                    type = Skill.SkillType.RESISTANCE;
                    texture = RESISTANCE;
                    break;
                case 1:
                    type = Skill.SkillType.INTRINSIC;
                    texture = INTRINSIC;
                    break;
                case 2:
                    type = Skill.SkillType.COMMON;
                    texture = COMMON;
                    break;
                case 3:
                    type = Skill.SkillType.EXTRA;
                    texture = EXTRA;
                    break;
                case 4:
                    type = Skill.SkillType.UNIQUE;
                    texture = UNIQUE;
                    break;
                default:
                    type = Skill.SkillType.ULTIMATE;
                    texture = ULTIMATE;
            }

            SimpleButton categoryButton;
            // ULTIMATE, at i = 5, takes the slot the formula would give anyway, (+63, +121), but
            // shows the coming-soon tooltip, and its click calls the helper with no screen to
            // open.
            if (type == Skill.SkillType.ULTIMATE) {
                x = guiLeft + 63;
                y = guiTop + 121;
                categoryButton = new SimpleButton(x, y, 32, 32, texture, (class_2561) null, ScreenHelperSubordinates.getComingSoonComponent(), (self) -> ScreenHelperSubordinates.clicked());
            } else {
                // Two columns, three rows
                x = i % 2 == 0 ? guiLeft + 19 : guiLeft + 63;
                y = i < 2 ? guiTop + 45 : i < 4 ? guiTop + 83 : guiTop + 121;

                // i changes each iteration, so the callback captures this effectively final copy;
                // getSkillCategoryById maps it back using the same order as the switch above.
                int finalI = i;
                categoryButton = new SimpleButton(x, y, 32, 32, texture, (class_2561) null, type.getName(), (self) -> ScreenHelperSubordinates.clicked(() -> ScreenHelperSubordinates.openAbilityScreenSubordinate(this.abilityType, getSkillCategoryById(finalI), null, entity)));
            }

            this.method_37063(categoryButton);
        }

    }

    protected void addMagicCategories() {
        // Four magic slots fill two columns and two rows. Slot 2 has no type and holds the
        // coming-soon placeholder at (+19, +83), where the formula would put it, so SUMMONING at i
        // = 3 ends at (+63, +83).
        for (int i = 0; i < 4; ++i) {
            Magic.MagicType type;
            int x;
            int y;
            class_2960 texture;
            switch (i) {
                case 0:
                    type = Magic.MagicType.ASPECTUAL;
                    texture = ASPECTUAL;
                    break;
                case 1:
                    type = Magic.MagicType.SPIRITUAL;
                    texture = SPIRITUAL;
                    break;
                case 2:
                    type = null;
                    texture = ScreenHelperSubordinates.COMING_SOON_ICON;
                    break;
                default:
                    type = Magic.MagicType.SUMMONING;
                    texture = SUMMONING;
            }

            SimpleButton categoryButton;
            if (type == null) {
                x = guiLeft + 19;
                y = guiTop + 83;
                categoryButton = new SimpleButton(x, y, 32, 32, texture, (class_2561) null, ScreenHelperSubordinates.getComingSoonComponent(), (self) -> ScreenHelperSubordinates.clicked());
            } else {
                // Two columns, two rows
                x = i % 2 == 0 ? guiLeft + 19 : guiLeft + 63;
                y = i < 2 ? guiTop + 45 : guiTop + 83;

                int finalI = i;
                // The skill argument is null because only a magic category is being opened.
                categoryButton = new SimpleButton(x, y, 32, 32, texture, (class_2561) null, type.getName(), (self) -> ScreenHelperSubordinates.clicked(() -> ScreenHelperSubordinates.openAbilityScreenSubordinate(this.abilityType, null, getMagicCategoryById(finalI), entity)));
            }

            this.method_37063(categoryButton);
        }

        // MISC sits alone in the third row at (+41, +121), midway between the two columns at +19
        // and +63. Id 4 falls to the default branch of getMagicCategoryById, which returns MISC.
        SimpleButton categoryButton = new SimpleButton(guiLeft + 41, guiTop + 121, 32, 32, MISCELLANEOUS, (class_2561) null, Magic.MagicType.MISC.getName(), (self) -> ScreenHelperSubordinates.clicked(() -> ScreenHelperSubordinates.openAbilityScreenSubordinate(this.abilityType, null, getMagicCategoryById(4), entity)));
        this.method_37063(categoryButton);
    }

    protected class_5250 skillName(ManasSkill skill) {
        // Falls back to the empty-skill text when the skill or its name is null; any other skill
        // must be a TensuraSkill, since it is cast to read its coloured name.
        return skill != null && skill.getName() != null ? ((TensuraSkill) skill).getColoredName() : class_2561.method_43471("tensura.skill.empty");
    }

    protected ManasSkillInstance getSkillInstance(ManasSkill skill) {
        // Returns null when the entity does not have this skill.
        Optional<ManasSkillInstance> instance = SkillAPI.getSkillsFrom(this.entity).getSkill(skill);
        return instance.orElse(null);
    }

    /**
     * Any id outside 0–4, negatives included, maps to ULTIMATE.
     */
    public static Skill.SkillType getSkillCategoryById(int id) {
        Skill.SkillType category;
        switch (id) {
            case 0:
                category = Skill.SkillType.RESISTANCE;
                break;
            case 1:
                category = Skill.SkillType.INTRINSIC;
                break;
            case 2:
                category = Skill.SkillType.COMMON;
                break;
            case 3:
                category = Skill.SkillType.EXTRA;
                break;
            case 4:
                category = Skill.SkillType.UNIQUE;
                break;
            default:
                category = Skill.SkillType.ULTIMATE;
        }

        return category;
    }

    /**
     * Id 2 returns null to match the placeholder slot, so callers must handle a null result; any
     * id other than 0–3, such as 4, maps to MISC.
     */
    public static Magic.MagicType getMagicCategoryById(int id) {
        Magic.MagicType category;
        switch (id) {
            case 0:
                category = Magic.MagicType.ASPECTUAL;
                break;
            case 1:
                category = Magic.MagicType.SPIRITUAL;
                break;
            case 2:
                category = null;
                break;
            case 3:
                category = Magic.MagicType.SUMMONING;
                break;
            default:
                category = Magic.MagicType.MISC;
        }

        return category;
    }

    @Override
    public void method_25419() {
        super.method_25419();
    }
}
