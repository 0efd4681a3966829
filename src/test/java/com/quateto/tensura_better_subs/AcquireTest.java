/*
 * Checks how an owned subordinate learns skills. It covers kill tallies per monster kind, items
 * fed while the owner sneaks, damage taken, and attribute rises checked on the server's twentieth
 * tick. Every count relies on the low thresholds StartMod writes before the mod starts. Feeding
 * goes through the player's interactOn, and its result shows whether the use was accepted.
 * Learning is read back from the entity's skill storage.
 */
package com.quateto.tensura_better_subs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.github.manasmods.manascore.skill.api.ManasSkill;
import io.github.manasmods.manascore.skill.api.SkillAPI;
import io.github.manasmods.tensura.entity.template.TensuraHumanoidEntity;
import io.github.manasmods.tensura.registry.attribute.TensuraAttributes;
import io.github.manasmods.tensura.registry.block.TensuraBlocks;
import io.github.manasmods.tensura.registry.entity.MonsterEntityTypes;
import io.github.manasmods.tensura.registry.skill.CommonSkills;
import io.github.manasmods.tensura.registry.skill.ExtraSkills;
import io.github.manasmods.tensura.storage.TensuraStorages;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

/** Thresholds as StartMod wrote them: slimes 3, centipedes 2, spiders 2, eyes 2, kills 3 with EP 1000, damage 30 with EP 1000. */
class AcquireTest {
    /**
     * Item form of the Charybdis Core block, built once for all tests.
     */
    private static final class_1792 CORE = TensuraBlocks.CHARYBDIS_CORE.get().method_8389();
    private final TestWorld world = new TestWorld();

    /**
     * JUnit makes a new instance per test, so each test gets a fresh TestWorld. Sneaking is on by
     * default because feeding is only accepted while sneaking, as
     * creativeKeepsTheItemAndOtherUsesFallThrough shows. 1000 health keeps the subordinate alive
     * through the damage tests.
     */
    AcquireTest() {
        world.player.shiftKeyDown = true;
        world.sub.health = world.sub.maxHealth = 1000;
    }

    private static boolean learned(class_1309 entity, Supplier<? extends ManasSkill> skill) {
        return SkillAPI.getSkillsFrom(entity).getSkill(skill.get()).isPresent();
    }

    private boolean feed(class_1309 entity, class_1799 stack) {
        world.player.setItemInHand(class_1268.MAIN_HAND, stack);
        // The interaction's result is what the tests read as the feeding being accepted (true) or
        // falling through (false).
        return world.player.interactOn(entity, class_1268.MAIN_HAND);
    }

    /**
     * Sets the base of MAX_MAGICULE, which the EP-gated thresholds compare against; 1000 meets
     * epForStrength and epForStrengthenBody.
     */
    private void setMaxMagicule(class_1309 entity, double value) {
        entity.getAttribute(TensuraAttributes.MAX_MAGICULE).setBaseValue(value);
    }

    @Test
    void thresholdsFileSetsTheSlimeKillsForSelfRegeneration() throws IOException {
        // The file now carries a comment line above the key, so starting the mod rewrote
        // StartMod's plain version while keeping its value of 3.
        assertTrue(Files.readString(Path.of("config", "tensura_better_subs.toml")).contains("# How many tensura:slime should be killed to acquire Self Regen\nslimeKillsForRegen = 3\n"));
        world.kill(world.sub, MonsterEntityTypes.SLIME.get(), 1);
        // Different slime kinds share one tally: after this kill it stands at 2 of 3, and the
        // third kind brings it to 3.
        world.kill(world.sub, MonsterEntityTypes.METAL_SLIME.get(), 1);
        assertFalse(learned(world.sub, CommonSkills.SELF_REGENERATION));
        world.kill(world.sub, MonsterEntityTypes.SUPERMASSIVE_SLIME.get(), 1);
        assertTrue(learned(world.sub, CommonSkills.SELF_REGENERATION));
    }

    @Test
    void epGrowthGrantsOnTheNextTwentiethTickOnly() {
        // 7000 max magicule is enough for Water Current Control, but the check only runs on the
        // 20th tick: after 19 ticks nothing is learned, and the 20th grants it.
        setMaxMagicule(world.sub, 7000);
        world.ticks(19);
        assertFalse(learned(world.sub, CommonSkills.WATER_CURRENT_CONTROL));
        world.ticks(1);
        assertTrue(learned(world.sub, CommonSkills.WATER_CURRENT_CONTROL));
    }

    @Test
    void infiniteRegenerationNeedsUltraspeedRegenerationMastered() {
        world.sub.getAttribute(TensuraAttributes.MAX_AURA).setBaseValue(1000000);
        world.ticks(20);
        // An aura of 1,000,000 grants Haki but not Infinite Regeneration, which also needs
        // Ultraspeed Regeneration granted with the flag true.
        assertTrue(learned(world.sub, ExtraSkills.HAKI));
        assertFalse(learned(world.sub, ExtraSkills.INFINITE_REGENERATION));
        BetterSubs.getSkillExpansionFrom(world.sub).grantSkill(world.sub, ExtraSkills.ULTRASPEED_REGENERATION.get(), true);
        // Raised by one because only a rise of the attribute triggers a new check, as
        // onlyARiseOnAnOwnedEntityRechecks shows.
        world.sub.getAttribute(TensuraAttributes.MAX_AURA).setBaseValue(1000001);
        world.ticks(20);
        assertTrue(learned(world.sub, ExtraSkills.INFINITE_REGENERATION));
    }

    @Test
    void killsTallyByKind() {
        // Each accepted feeding eats one item, so feeding this stack of 2 twice brings the eyes
        // tally to spiderEyesEatenForPoison = 2.
        class_1799 eyes = new class_1799(class_1802.field_8680, 2);
        assertTrue(feed(world.sub, eyes) && feed(world.sub, eyes));
        world.kill(world.sub, MonsterEntityTypes.EVIL_CENTIPEDE.get(), 2);
        world.kill(world.sub, MonsterEntityTypes.BLACK_SPIDER.get(), 2);
        // The Orc Lord is a fifth kill (2 + 2 + 1) and grants Corrosion. Strength still waits
        // because killsForStrength also needs EP 1000, which the max magicule at this point does
        // not meet.
        world.kill(world.sub, MonsterEntityTypes.ORC_LORD.get(), 1);
        assertTrue(learned(world.sub, CommonSkills.PARALYSIS));
        assertTrue(learned(world.sub, CommonSkills.POISON));
        assertTrue(learned(world.sub, CommonSkills.CORROSION));
        assertFalse(learned(world.sub, CommonSkills.STRENGTH));
        setMaxMagicule(world.sub, 1000);
        // After EP is raised to 1000, the sixth kill is what makes the check pass and grants
        // Strength.
        world.kill(world.sub, MonsterEntityTypes.SLIME.get(), 1);
        assertTrue(learned(world.sub, CommonSkills.STRENGTH));
    }

    @Test
    void damageTakenWithEpGivesStrengthenBody() {
        setMaxMagicule(world.sub, 1000);
        // Damage taken adds up: 20 is under damageTakenForStrengthenBody = 30, and the next 10
        // reaches it with EP at 1000.
        world.sub.hurt(new class_1282(null), 20);
        assertFalse(learned(world.sub, ExtraSkills.STRENGTHEN_BODY));
        world.sub.hurt(new class_1282(null), 10);
        assertTrue(learned(world.sub, ExtraSkills.STRENGTHEN_BODY));
    }

    @Test
    void aCharybdisCoreGivesItsThreeSkillsAndOneIsUsed() {
        // A stack of 2 loses exactly one item and grants all three skills at once.
        class_1799 stack = new class_1799(CORE, 2);
        assertTrue(feed(world.sub, stack));
        assertEquals(1, stack.getCount());
        assertTrue(learned(world.sub, ExtraSkills.MAGIC_JAMMING));
        assertTrue(learned(world.sub, ExtraSkills.ULTRASPEED_REGENERATION));
        assertTrue(learned(world.sub, ExtraSkills.GRAVITY_MANIPULATION));
    }

    @Test
    void spiderEyesWithSpiderKillsGivePoison() {
        // Poison needs both tallies: 2 spider kills alone are not enough, nor is one eaten eye,
        // and the second eye completes it.
        world.kill(world.sub, MonsterEntityTypes.BLACK_SPIDER.get(), 2);
        assertFalse(learned(world.sub, CommonSkills.POISON));
        assertTrue(feed(world.sub, new class_1799(class_1802.field_8680, 5)));
        assertFalse(learned(world.sub, CommonSkills.POISON));
        assertTrue(feed(world.sub, new class_1799(class_1802.field_8680, 5)));
        assertTrue(learned(world.sub, CommonSkills.POISON));
    }

    @Test
    void ownerReadsTheSubordinatesAndTheSkillsNames() {
        world.sub.customName = class_2561.method_43470("Gobta");
        // One kill grants Corrosion and sends the owner a single message naming the subordinate by
        // its custom name and the skill by its translation key.
        world.kill(world.sub, MonsterEntityTypes.ORC_DISASTER.get(), 1);
        assertEquals(List.of("Gobta has learned tensura.skill.corrosion"), world.player.messages.stream().map(class_2561::getString).toList());
    }

    @Test
    void talliesSurviveSaveAndLoad() {
        // Two slime kills go into the tag; the loaded entity's one kill reaches 3 only if the
        // tally was restored by load.
        world.kill(world.sub, MonsterEntityTypes.SLIME.get(), 2);
        class_2487 tag = new class_2487();
        world.sub.save(tag);
        TensuraHumanoidEntity loaded = world.humanoid(world.player);
        loaded.load(tag);
        world.kill(loaded, MonsterEntityTypes.SLIME.get(), 1);
        assertTrue(learned(loaded, CommonSkills.SELF_REGENERATION));
    }

    @Test
    void anotherPlayersOrAnUnownedEntityGainsNothing() {
        class_3222 other = world.level.addFreshEntity(new class_3222(world.level));
        TensuraHumanoidEntity theirs = world.humanoid(other);
        class_1799 stack = new class_1799(CORE, 1);
        // Another player's subordinate refuses the core and the stack keeps its item. An unowned
        // humanoid then gains nothing from an Orc Lord kill.
        assertFalse(feed(theirs, stack));
        assertEquals(1, stack.getCount());
        TensuraHumanoidEntity unowned = world.humanoid(null);
        world.kill(unowned, MonsterEntityTypes.ORC_LORD.get(), 1);
        assertTrue(SkillAPI.getSkillsFrom(theirs).getLearnedSkills().isEmpty());
        assertTrue(SkillAPI.getSkillsFrom(unowned).getLearnedSkills().isEmpty());
    }

    @Test
    void onlyARiseOnAnOwnedEntityRechecks() {
        // Max magicule rises to 8000 while unowned, then falls to 7500 once owned, and neither
        // triggers a grant. Rising to 7600 while owned grants Water Current Control on the next
        // 20th tick.
        TensuraHumanoidEntity humanoid = world.humanoid(null);
        setMaxMagicule(humanoid, 8000);
        humanoid.ownerUUID = world.player.getUUID();
        setMaxMagicule(humanoid, 7500);
        world.ticks(20);
        assertFalse(learned(humanoid, CommonSkills.WATER_CURRENT_CONTROL));
        setMaxMagicule(humanoid, 7600);
        world.ticks(20);
        assertTrue(learned(humanoid, CommonSkills.WATER_CURRENT_CONTROL));
    }

    @Test
    void creativeKeepsTheItemAndOtherUsesFallThrough() {
        // In creative the feeding is accepted but the stack keeps its count.
        world.player.creative = true;
        class_1799 core = new class_1799(CORE, 1);
        assertTrue(feed(world.sub, core));
        assertEquals(1, core.getCount());
        world.player.creative = false;
        class_1799 eyes = new class_1799(class_1802.field_8680, 1);
        // Without sneaking, feeding falls through. While sneaking, an item that feeds nothing also
        // falls through. The eyes stack stays at 1.
        world.player.shiftKeyDown = false;
        assertFalse(feed(world.sub, eyes));
        world.player.shiftKeyDown = true;
        assertFalse(feed(world.sub, new class_1799(new class_1792(), 1)));
        assertEquals(1, eyes.getCount());
    }

    @Test
    void spiderEyesStopCountingAtTheConfiguredNumber() {
        // The first two feedings each eat one of 5. Once spiderEyesEatenForPoison = 2 is reached,
        // the third is refused, leaving 3.
        class_1799 eyes = new class_1799(class_1802.field_8680, 5);
        assertTrue(feed(world.sub, eyes));
        assertTrue(feed(world.sub, eyes));
        assertFalse(feed(world.sub, eyes));
        assertEquals(3, eyes.getCount());
    }

    @Test
    void aSkillCostingMoreMagiculeThanTheSubordinateHasIsNotLearned() {
        // At 4999 magicule the whole feeding is refused: no skill of the core is learned and the
        // owner gets no message.
        TensuraStorages.getExistenceFrom(world.sub).setMagicule(4999);
        assertFalse(feed(world.sub, new class_1799(CORE, 1)));
        assertTrue(SkillAPI.getSkillsFrom(world.sub).getLearnedSkills().isEmpty());
        assertTrue(world.player.messages.isEmpty());
    }
}
