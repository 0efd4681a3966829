/*
 * Keeps per-entity tallies (spider eyes eaten, kills by type, total kills, damage taken) and
 * grants skills once the config thresholds are met. Item use, kills and damage come in through
 * usedSkillItem, attemptTallyKill and attemptTallyDamage, which bump the tallies and call
 * grantSkill. entityEPUpdate re-checks the EP-gated skills; it runs from tickStorage on the tick
 * after markUpdateExistence sets a flag. grantSkill refuses a TensuraSkill whose acquiring
 * magicule cost is above the entity's magicules, and on success messages the owner if that owner
 * is a server player.
 */
package com.quateto.tensura_better_subs.entity;

import com.quateto.tensura_better_subs.BetterSubs;
import com.quateto.tensura_better_subs.config.ExpandedSkillConfig;

import io.github.manasmods.manascore.config.ConfigRegistry;
import io.github.manasmods.manascore.skill.api.ManasSkill;
import io.github.manasmods.manascore.skill.api.ManasSkillInstance;
import io.github.manasmods.manascore.skill.api.SkillAPI;
import io.github.manasmods.manascore.skill.api.Skills;
import io.github.manasmods.manascore.storage.api.Storage;
import io.github.manasmods.manascore.storage.api.StorageEvents;
import io.github.manasmods.manascore.storage.api.StorageHolder;
import io.github.manasmods.manascore.storage.api.StorageKey;
import io.github.manasmods.tensura.ability.SkillHelper;
import io.github.manasmods.tensura.ability.SkillUtils;
import io.github.manasmods.tensura.ability.TensuraSkill;
import io.github.manasmods.tensura.data.TensuraEntityTags;
import io.github.manasmods.tensura.registry.block.TensuraBlocks;
import io.github.manasmods.tensura.registry.entity.MonsterEntityTypes;
import io.github.manasmods.tensura.registry.skill.CommonSkills;
import io.github.manasmods.tensura.registry.skill.ExtraSkills;
import io.github.manasmods.tensura.storage.TensuraStorages;
import io.github.manasmods.tensura.util.EnergyHelper;
import io.github.manasmods.tensura.util.SubordinateHelper;

import java.util.Optional;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_6025;

public class ExpandedSkillStorage extends Storage implements IExpandedSkillAcquisition {
    public static final ExpandedSkillConfig config = ConfigRegistry.getConfig(ExpandedSkillConfig.class);
    /**
     * Stays null until the REGISTER_ENTITY_STORAGE callback set up in init has run, so getKey
     * returns null before that.
     */
    private static StorageKey<ExpandedSkillStorage> key = null;

    // Life of a subordinate event tallies
    private int spiderEyesEaten = 0;
    private int spiderKills = 0;
    private int slimeKills = 0;
    private int centipedeKills = 0;
    private int totalKills = 0;
    private float damageTaken = 0f;
    /**
     * Set by markUpdateExistence and cleared by tickStorage; save does not write it, so it lives
     * only in memory.
     */
    private boolean existenceUpdated;

    /**
     * Only subscribes to the registration event, so it has to be called before entity storages are
     * registered for the key to be set.
     */
    public static void init() {
        // Only ownable entities that are not clones get this storage
        StorageEvents.REGISTER_ENTITY_STORAGE.register(registry -> {
            class_2960 resourceLocation = BetterSubs.rl("expanded_skill_storage");
            // The filter accepts an entity only if it is a class_6025 and its type is not in the
            // CLONES tag; the factory casts the target to class_1309.
            key = registry.register(resourceLocation, ExpandedSkillStorage.class,
                    le -> le instanceof class_6025
                            && !((class_1309) le).method_5864().method_20210(TensuraEntityTags.CLONES),
                    target -> new ExpandedSkillStorage((class_1309) target));
        });
    }

    public static StorageKey<ExpandedSkillStorage> getKey() {
        return key;
    }

    protected ExpandedSkillStorage(StorageHolder holder) {
        super(holder);
    }

    public void save(class_2487 compoundTag) {
        compoundTag.method_10569("spiderEyesEaten", spiderEyesEaten);
        compoundTag.method_10569("spiderKills", spiderKills);
        compoundTag.method_10569("slimeKills", slimeKills);
        compoundTag.method_10569("centipedeKills", centipedeKills);
        compoundTag.method_10569("totalKills", totalKills);
        compoundTag.method_10548("damageTaken", damageTaken);
    }

    /**
     * The Minecraft tag getters return 0 for missing keys, so a tag without these entries loads as
     * all-zero tallies.
     */
    public void load(class_2487 compoundTag) {
        spiderEyesEaten = compoundTag.method_10550("spiderEyesEaten");
        spiderKills = compoundTag.method_10550("spiderKills");
        slimeKills = compoundTag.method_10550("slimeKills");
        centipedeKills = compoundTag.method_10550("centipedeKills");
        totalKills = compoundTag.method_10550("totalKills");
        damageTaken = compoundTag.method_10583("damageTaken");
    }

    @Override
    public boolean usedSkillItem(class_1792 item, class_1309 entity) {
        Skills storage = SkillAPI.getSkillsFrom(entity);

        // All three grants are evaluated before the ||, so each skill is attempted; the item
        // counts as used if any one was learned.
        if (item == TensuraBlocks.CHARYBDIS_CORE.get().method_8389()) {
            boolean s1 = grantSkill(entity, ExtraSkills.MAGIC_JAMMING.get());
            boolean s2 = grantSkill(entity, ExtraSkills.ULTRASPEED_REGENERATION.get());
            boolean s3 = grantSkill(entity, ExtraSkills.GRAVITY_MANIPULATION.get());
            return s1 || s2 || s3;
        }

        // Eyes only count while below spiderEyesEatenForPoison. With a threshold of 5 and 4 eaten,
        // the next eye raises the count to 5 and checks kills; any later eye fails this test and
        // falls through to return false.
        if (item == class_1802.field_8680 && spiderEyesEaten < config.spiderEyesEatenForPoison) {
            Optional<ManasSkillInstance> optional = storage.getSkill(CommonSkills.POISON.get());
            // The eye counts only if the entity lacks Poison or holds it with negative mastery.
            if (optional.isEmpty() || optional.get().getMastery() < 0) {
                spiderEyesEaten++;

                // Skill is only granted if eaten enough spider eyes and have killed enough spiders
                if (spiderEyesEaten >= config.spiderEyesEatenForPoison &&
                        spiderKills >= config.spiderKillsForPoison) {
                    grantSkill(entity, CommonSkills.POISON.get(), true);
                }
                // Returns true whenever the eye was counted, whether or not Poison was granted.
                return true;
            }
        }

        return false;
    }

    @Override
    public void attemptTallyKill(class_1297 killedEntity, class_1309 entity) {
        // Every kill counts here, so slime, centipede and spider kills also feed totalKills.
        totalKills++;
        double currentEP = EnergyHelper.getMaxEP(entity);

        // Strength skills is only granted if killed enough entities and killer has enough EP
        // Slightly redundant, since it can be a member of the ep update check too
        if (totalKills >= config.killsForStrength &&
                currentEP >= config.epForStrength) {
            grantSkill(entity, CommonSkills.STRENGTH.get(), true);
        }
        if (totalKills >= config.killsForSteelStrength &&
                currentEP >= config.epForSteelStrength) {
            grantSkill(entity, ExtraSkills.STEEL_STRENGTH.get(), true);
        }

        class_1299<?> killedType = killedEntity.method_5864();

        // The three slime types share one counter.
        if (killedType == MonsterEntityTypes.SLIME.get() ||
                killedType == MonsterEntityTypes.METAL_SLIME.get() ||
                killedType == MonsterEntityTypes.SUPERMASSIVE_SLIME.get()) {
            slimeKills++;
            // Once past the threshold, every further slime kill calls grantSkill again; this grant
            // does not set max mastery.
            if (slimeKills >= config.slimeKillsForRegen) {
                grantSkill(entity, CommonSkills.SELF_REGENERATION.get());
            }
        }

        if (killedType == MonsterEntityTypes.EVIL_CENTIPEDE.get()) {
            centipedeKills++;
            if (centipedeKills >= config.centipedeKillsForParalysis) {
                grantSkill(entity, CommonSkills.PARALYSIS.get(), true);
            }
        }

        if (killedType == MonsterEntityTypes.BLACK_SPIDER.get()) {
            spiderKills++;
            // As on the eye path, Poison needs both the spider kills and the eaten eyes.
            if (spiderKills >= config.spiderKillsForPoison &&
                    spiderEyesEaten >= config.spiderEyesEatenForPoison) {
                grantSkill(entity, CommonSkills.POISON.get(), true);
            }
        }

        // No tally: the first Orc Disaster or Orc Lord kill grants Corrosion at max mastery.
        if (killedType == MonsterEntityTypes.ORC_DISASTER.get() || killedType == MonsterEntityTypes.ORC_LORD.get()) {
            grantSkill(entity, CommonSkills.CORROSION.get(), true);
        }
    }

    /**
     * Adds the damage to the total taken by this entity and checks it against the max EP requirement.
     */
    @Override
    public void attemptTallyDamage(class_1309 entity, float amount) {
        // Damage accumulates without limit, and the grant also needs max EP, so a low-EP entity
        // can pass the damage threshold and only get the skill later through entityEPUpdate.
        damageTaken += amount;
        if (damageTaken >= config.damageTakenForStrengthenBody &&
                EnergyHelper.getMaxEP(entity) >= config.epForStrengthenBody) {
            grantSkill(entity, ExtraSkills.STRENGTHEN_BODY.get());
        }
    }

    /**
     * Can be called for single-entity recalculation of skills. Checks min requirements for skills.
     */
    @Override
    public void entityEPUpdate(class_1309 entity) {
        // The same thresholds as the event paths are checked here against stored tallies, so a
        // skill withheld for low EP is granted once EP rises.
        double currentEP = EnergyHelper.getMaxEP(entity);

        if (currentEP >= config.epForStrengthenBody &&
                damageTaken >= config.damageTakenForStrengthenBody) {
            grantSkill(entity, ExtraSkills.STRENGTHEN_BODY.get());
        }

        if (currentEP >= config.epForSteelStrength &&
                totalKills >= config.killsForSteelStrength) {
            grantSkill(entity, ExtraSkills.STEEL_STRENGTH.get(), true);
        }

        if (currentEP >= config.epForStrength &&
                totalKills >= config.killsForStrength) {
            grantSkill(entity, CommonSkills.STRENGTH.get(), true);
        }

        // Water Current Control and Haki depend on max EP alone.
        if (currentEP >= config.epForWaterCurrentControl) {
            grantSkill(entity, CommonSkills.WATER_CURRENT_CONTROL.get());
        }

        if (currentEP >= config.epForHaki) {
            grantSkill(entity, ExtraSkills.HAKI.get());
        }

        // Infinite Regeneration also needs Ultraspeed Regeneration to be mastered, which the
        // Charybdis core path can grant.
        if (currentEP >= config.epForInfiniteRegeneration
                && SkillUtils.isSkillMastered(entity, ExtraSkills.ULTRASPEED_REGENERATION.get())) {
            grantSkill(entity, ExtraSkills.INFINITE_REGENERATION.get());
        }
    }

    @Override
    public boolean grantSkill(class_1309 entity, ManasSkill skill) {
        // Delegates with maxMastery false, so the skill keeps its default mastery.
        return grantSkill(entity, skill, false);
    }

    @Override
    public boolean grantSkill(class_1309 entity, ManasSkill skill, boolean maxMastery) {
        // A new default instance is built on each call; mastery is raised before the cost check,
        // so the cost is computed on the max-mastery instance.
        ManasSkillInstance instance = skill.createDefaultInstance();
        if (maxMastery) {
            instance.setMastery(instance.getMaxMastery());
        }

        // Don't have enough existence to learn the skill
        if (instance.getSkill() instanceof TensuraSkill tensuraSkill) {
            // Only TensuraSkill instances are gated. With a cost of 1000 and 800 magicules this
            // returns false and nothing is learned; other skill types skip the check.
            if (tensuraSkill.getAcquiringMagiculeCost(instance) >
                    TensuraStorages.getExistenceFrom(entity).getMagicule()) {
                return false;
            }
        }

        // The result of learnSkill decides the return value.
        boolean learned = SkillHelper.learnSkill(entity, instance);
        if (learned) {
            class_1309 owner = SubordinateHelper.getSubordinateOwner(entity);
            // The message goes only to an owner who is a server player; the method still returns
            // true when there is no such owner.
            if (owner instanceof class_3222 serverPlayer) {
                serverPlayer.method_43496(class_2561.method_43469(
                        "tensura_better_subs.skill.subordinate_acquire_learning",
                        entity.method_5477(),
                        instance.getDisplayName()));
            }
            return true;
        }
        return false;
    }

    @Override
    public void markUpdateExistence() {
        this.existenceUpdated = true;
    }

    @Override
    public void tickStorage(class_1309 entity) {
        // Clearing the flag after the update means several markUpdateExistence calls before one
        // tick lead to a single recheck.
        if (this.existenceUpdated) {
            this.entityEPUpdate(entity);
            this.existenceUpdated = false;
        }
    }
}
