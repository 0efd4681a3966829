/*
 * Holds the thresholds for subordinates to gain extra skills: kill counts, spider eyes eaten,
 * damage taken, and EP minimums. Each public field's initializer is its default. Its @Comment text
 * describes the field, and the fields marked 1st and 2nd requirement belong to the same skill.
 */
package com.quateto.tensura_better_subs.config;

import io.github.manasmods.manascore.config.api.Comment;
import io.github.manasmods.manascore.config.api.ManasConfig;

public class ExpandedSkillConfig extends ManasConfig {
    @Override
    public String getFileName() {
        // The config's file name, returned by getFileName for the ManasConfig base.
        return "tensura_better_subs";
    }

    @Comment("How many tensura:slime should be killed to acquire Self Regen")
    public int slimeKillsForRegen = 500;

    @Comment("How many centipedes should be killed to acquire Paralysis")
    public int centipedeKillsForParalysis = 50;

    @Comment("How many black spiders should be killed for Poison (1st requirement)")
    public int spiderKillsForPoison = 50;

    @Comment("How many spider eyes should be eaten to acquire Poison (2nd requirement)")
    public int spiderEyesEatenForPoison = 25;

    @Comment("How many entities should be killed to acquire Strength (1st requirement)")
    public int killsForStrength = 100;

    @Comment("How much EP required to acquire Strength (2nd requirement)")
    public double epForStrength = 4000;

    @Comment("How may entities should be killed to acquire Steel Strength (1st requirement)")
    public int killsForSteelStrength = 1000;

    @Comment("How much EP required to acquire Steel Strength (2nd requirement)")
    public double epForSteelStrength = 20000;

    /**
     * The only float threshold, so its default is written as the whole number 5000.
     */
    @Comment("How much damage needs to be taken to acquire Strengthen Body")
    public float damageTakenForStrengthenBody = 5000;

    @Comment("How much EP required to acquire Strengthen Body")
    public double epForStrengthenBody = 20000;

    @Comment("How much EP required to acquire Water Current Control")
    public double epForWaterCurrentControl = 7000;

    @Comment("How much EP required to acquire Haki (Entities getting Haki does nothing currently)")
    public double epForHaki = 100000;

    /**
     * At 1000000, this is the largest EP default, ten times epForHaki.
     */
    @Comment("How much EP required to acquire Infinite Regeneration (additionally requires Ultraspeed Regeneration mastered)")
    public double epForInfiniteRegeneration = 1000000;
}
