// Stand-in for ManasCore's ManasSkillInstance: mastery (100 is mastered), toggle state and tag.
package io.github.manasmods.manascore.skill.api;

import net.minecraft.class_1309;
import net.minecraft.class_2487;
import net.minecraft.class_2561;

public class ManasSkillInstance {
    private final ManasSkill skill;
    private final class_2487 tag = new class_2487();
    private int mastery;
    private boolean toggled;

    public ManasSkillInstance(ManasSkill skill) {
        this.skill = skill;
    }

    public ManasSkill getSkill() {
        return skill;
    }

    public class_2561 getDisplayName() {
        return skill.getName();
    }

    public class_2487 getOrCreateTag() {
        return tag;
    }

    public int getMastery() {
        return mastery;
    }

    public void setMastery(int mastery) {
        this.mastery = mastery;
    }

    public int getMaxMastery() {
        return 100;
    }

    public boolean isMastered(class_1309 entity) {
        return mastery >= getMaxMastery();
    }

    public boolean canBeToggled(class_1309 entity) {
        return skill.canBeToggled();
    }

    // No cooldowns or seals exist here to stop an interaction.
    public boolean canInteractSkill(class_1309 entity) {
        return true;
    }

    public boolean isToggled() {
        return toggled;
    }

    public void setToggled(boolean toggled) {
        this.toggled = toggled;
    }

    public void onToggleOn(class_1309 entity) {
        skill.onToggleOn(this, entity);
    }

    public void onToggleOff(class_1309 entity) {
        skill.onToggleOff(this, entity);
    }
}
