/*
 * Builds a list screen of one ability category for a subordinate. addAbilities fills the abilities
 * list from the entity's learned skills that match the screen's ability type and subtype, then
 * adds one button per entry. The background pass redraws each entry's name, coloured by whether
 * its instance is toggled. A button click sends a ToggleSubordinateSkillPayload with the entity id
 * and the skill's registry name to the server, through ScreenHelperSubordinates.clicked. Button
 * building and drawing share the abilities list, so rows are drawn from whatever the last
 * addAbilities call collected.
 */
package com.quateto.tensura_better_subs.client.screen;

import com.quateto.tensura_better_subs.network.c2s.ToggleSubordinateSkillPayload;

import dev.architectury.networking.NetworkManager;

import io.github.manasmods.manascore.skill.api.ManasSkill;
import io.github.manasmods.manascore.skill.api.ManasSkillInstance;
import io.github.manasmods.manascore.skill.api.SkillAPI;
import io.github.manasmods.tensura.ability.battlewill.Battlewill;
import io.github.manasmods.tensura.ability.magic.Magic;
import io.github.manasmods.tensura.ability.skill.Skill;
import io.github.manasmods.tensura.client.screen.AbilityCategoriesScreen;
import io.github.manasmods.tensura.client.screen.widgets.SimpleButton;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;

/**
 * ClientOnly Class! Lists a subordinate's learned abilities of one category; clicking one asks the
 * server to toggle it.
 */
public class AbilitySelectionScreenEntity extends AbilityCategoriesScreenEntity {
    /**
     * Only compared when abilityType is SKILL, so it may be null for the other types, as
     * SelectTest passes it.
     */
    protected final Skill.SkillType skillType;
    /**
     * Only compared when abilityType is MAGIC; null is fine otherwise.
     */
    protected final Magic.MagicType magicType;
    protected final List<ManasSkill> abilities = new ArrayList<>();

    public AbilitySelectionScreenEntity(AbilityCategoriesScreen.AbilityType abilityType, Skill.SkillType skillType, Magic.MagicType magicType, class_1309 livingEntity) {
        super(abilityType, livingEntity);
        this.skillType = skillType;
        this.magicType = magicType;
    }

    // The abilities take the place of the category buttons.
    @Override
    protected void addSkillCategories() {
        this.addAbilities();
    }

    @Override
    protected void addMagicCategories() {
        this.addAbilities();
    }

    protected void addAbilities() {
        // Cleared first so a second call does not append the same skills again, which would leave
        // drawn names out of line with the button rows.
        this.abilities.clear();
        for (ManasSkillInstance instance : SkillAPI.getSkillsFrom(this.entity).getLearnedSkills()) {
            if (this.isOfCategory(instance.getSkill())) {
                this.abilities.add(instance.getSkill());
            }
        }

        // One row each, 14 pixels apart, where the category grid starts.
        for (int i = 0; i < this.abilities.size(); ++i) {
            ManasSkill skill = this.abilities.get(i);
            // Row i starts at guiTop + 45 + i * 14 and is 12 high, leaving a 2-pixel gap; with the
            // image at (72, 38), row 0 spans x 91 to 210 and y 83 to 94. The skill is captured per
            // iteration, so each button sends its own registry name.
            SimpleButton abilityButton = new SimpleButton(guiLeft + 19, guiTop + 45 + i * 14, 120, 12, (class_2960) null, this.skillName(skill), (class_2561) null, (self) -> ScreenHelperSubordinates.clicked(() -> NetworkManager.sendToServer(new ToggleSubordinateSkillPayload(this.entity.method_5628(), skill.getRegistryName()))));
            this.method_37063(abilityButton);
        }
    }

    protected boolean isOfCategory(ManasSkill skill) {
        // A skill that is not a Skill, Magic or Battlewill instance, or whose subtype differs from
        // the screen's, is left out of the list.
        return switch (this.abilityType) {
            case SKILL -> skill instanceof Skill tensuraSkill && tensuraSkill.getType() == this.skillType;
            case MAGIC -> skill instanceof Magic magic && magic.getType() == this.magicType;
            case BATTLEWILL -> skill instanceof Battlewill;
        };
    }

    @Override
    public void method_25420(class_332 graphics, int mX, int mY, float partialTick) {
        super.method_25420(graphics, mX, mY, partialTick);
        // Toggled-on abilities are named in green; a category with none shows the empty skill text.
        for (int i = 0; i < this.abilities.size(); ++i) {
            ManasSkillInstance instance = this.getSkillInstance(this.abilities.get(i));
            // A null instance is drawn white, the same as an untoggled skill.
            int color = instance != null && instance.isToggled() ? Color.GREEN.getRGB() : Color.WHITE.getRGB();
            // Text sits 2 pixels right of and below its button's corner, inside the 12-pixel row.
            graphics.method_27535(this.field_22793, this.skillName(this.abilities.get(i)), this.guiLeft + 21, this.guiTop + 47 + i * 14, color);
        }

        if (this.abilities.isEmpty()) {
            // skillName(null) gives the empty-category text, which SelectTest reads as
            // tensura.skill.empty.
            graphics.method_27535(this.field_22793, this.skillName(null), this.guiLeft + 21, this.guiTop + 47, Color.GRAY.getRGB());
        }
    }
}
