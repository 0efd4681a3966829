/*
 * Wires the mod into the game at startup by registering its config, hooking entity and interaction
 * events, registering two network payloads and initializing the expanded skill storage. Each
 * entity handler acts only on entities that report a subordinate owner UUID, and only when their
 * expanded storage exists. It then forwards the event to that storage: EP gains, kills, damage
 * taken, item use and a periodic tick. Every handler except the interaction one returns pass, so
 * other listeners still see the event.
 */
package com.quateto.tensura_better_subs;

import com.google.common.base.Preconditions;
import com.quateto.tensura_better_subs.config.ExpandedSkillConfig;
import com.quateto.tensura_better_subs.entity.ExpandedSkillStorage;
import com.quateto.tensura_better_subs.entity.IExpandedSkillAcquisition;
import com.quateto.tensura_better_subs.network.c2s.ToggleSubordinateSkillPayload;
import com.quateto.tensura_better_subs.network.s2c.OpenHumanoidSkillMenuPayload;

import dev.architectury.event.EventResult;
import dev.architectury.event.events.common.EntityEvent;
import dev.architectury.event.events.common.InteractionEvent;

import io.github.manasmods.manascore.config.ConfigRegistry;
import io.github.manasmods.manascore.network.api.util.NetworkUtils;
import io.github.manasmods.manascore.skill.api.EntityEvents;
import io.github.manasmods.tensura.event.TensuraEntityEvents;
import io.github.manasmods.tensura.registry.attribute.TensuraAttributes;
import io.github.manasmods.tensura.util.SubordinateHelper;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_6880;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class BetterSubs {

    public static final String MOD_ID = "tensura_better_subs";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Run once at startup, because each call registers every listener and payload again.
     */
    public static void init() {
        LOGGER.info("Initializing BetterSubs");
        ConfigRegistry.registerConfig(new ExpandedSkillConfig());
        initEntityEvents();
        initNetworking();
        ExpandedSkillStorage.init();
    }

    public static void initEntityEvents() {
        // Reacts only when max magicule or max aura rises on a subordinate. For example, max
        // magicule going from 1000 to 1200 marks the storage and passes the entity to it for an EP
        // update, while a drop or an unchanged value does nothing.
        TensuraEntityEvents.ATTRIBUTE_BASE_CHANGE_EVENT.register((entity, instance, oldValue, newValue) -> {
            List<class_6880<class_1320>> EPAttributes = List.of(TensuraAttributes.MAX_MAGICULE, TensuraAttributes.MAX_AURA);
            if (EPAttributes.contains(instance.method_6198()) && newValue > oldValue && SubordinateHelper.getSubordinateOwnerUUID(entity) != null) {
                IExpandedSkillAcquisition storage = getSkillExpansionFrom(entity);
                if (storage != null) {
                    storage.markUpdateExistence();
                    storage.entityEPUpdate(entity);
                }
            }
            return EventResult.pass();
        });

        EntityEvent.LIVING_DEATH.register((entity, source) -> {
            // The killer may be absent or not a living entity; instanceof is false for null, so
            // such deaths are ignored.
            class_1297 sourceEntity = source.method_5529();
            if (sourceEntity instanceof class_1309 livingEntity && SubordinateHelper.getSubordinateOwnerUUID(livingEntity) != null) {
                // The kill is tallied in the killer's storage, and both the victim and the killer
                // are passed along.
                IExpandedSkillAcquisition storage = getSkillExpansionFrom(livingEntity);
                if (storage != null) {
                    storage.attemptTallyKill(entity, livingEntity);
                }
            }

            return EventResult.pass();
        });

        EntityEvent.LIVING_HURT.register((entity, source, amount) -> {
            // The storage here belongs to the hurt subordinate, so this counts damage it takes,
            // not damage it deals.
            if (SubordinateHelper.getSubordinateOwnerUUID(entity) != null) {
                IExpandedSkillAcquisition storage = getSkillExpansionFrom(entity);
                if (storage != null) {
                    storage.attemptTallyDamage(entity, amount);
                }
            }

            return EventResult.pass();
        });

        InteractionEvent.INTERACT_ENTITY.register((player, entity, interactionHand) -> {
            // Interrupting with true stops further handling of this interaction once a skill item
            // was used; otherwise the event passes on unchanged.
            boolean consume = shouldConsumePlayerInteract(player, entity, interactionHand);
            if (consume) {
                return EventResult.interruptTrue();
            } else {
                return EventResult.pass();
            }
        });

        EntityEvents.LIVING_POST_TICK.register(entity -> {
            // Skips client-side worlds and runs only when the server tick count is a multiple of
            // 20, e.g. ticks 0, 20 and 40, so the storage ticks about once a second rather than
            // every tick.
            if (entity.method_37908().method_8608()) return;
            if (entity.method_37908().method_8503().method_3780() % 20 != 0) return;

            if (SubordinateHelper.getSubordinateOwnerUUID(entity) != null) {
                IExpandedSkillAcquisition storage = getSkillExpansionFrom(entity);
                if (storage != null) {
                    storage.tickStorage(entity);
                }
            }
        });
    }

    /**
     * The menu-opening payload goes from server to client and the skill-toggle payload from client
     * to server; each is decoded with its stream codec before its handle method runs.
     */
    public static void initNetworking() {
        NetworkUtils.registerS2CPayload(
                OpenHumanoidSkillMenuPayload.TYPE,
                OpenHumanoidSkillMenuPayload.STREAM_CODEC,
                OpenHumanoidSkillMenuPayload::handle
        );

        NetworkUtils.registerC2SPayload(
                ToggleSubordinateSkillPayload.TYPE,
                ToggleSubordinateSkillPayload.STREAM_CODEC,
                ToggleSubordinateSkillPayload::handle
        );
    }

    private static boolean shouldConsumePlayerInteract(class_1657 player, class_1297 entity, class_1268 interactionHand) {
        // Only a living entity that is this player's subordinate can receive a skill item, and
        // only while the player is crouching.
        if (entity instanceof class_1309 livingEntity && SubordinateHelper.isSubordinate(player, livingEntity)) {
            if (player.method_18276()) {
                class_1799 itemStack = player.method_5998(interactionHand);
                IExpandedSkillAcquisition storage = getSkillExpansionFrom(livingEntity);

                // The null check short-circuits, so an entity without expanded storage never
                // consumes anything.
                boolean consumedItem = storage != null && storage.usedSkillItem(itemStack.method_7909(), livingEntity);

                // Creative players keep the item; any other player loses one from the held stack.
                if (consumedItem && !player.method_7337()) {
                    itemStack.method_7934(1);
                }

                // Returning whether an item was used lets a crouch-click with a non-skill item
                // fall through to normal interaction.
                return consumedItem;
            }
        }

        return false;
    }

    // Shorthand for retrieving the expanded skill storage of an entity, returns null if it doesn't exist
    public static IExpandedSkillAcquisition getSkillExpansionFrom(@NotNull class_1309 entity) {
        return (IExpandedSkillAcquisition) entity.manasCore$getStorage(ExpandedSkillStorage.getKey());
    }

    // Shorthand for building an identifier in this mod's namespace; blank paths fall back to "blank"
    @NotNull
    public static class_2960 rl(String str) {
        // A null path throws NullPointerException here; empty or whitespace-only strings such as
        // "" or "  " both become tensura_better_subs:blank.
        Preconditions.checkNotNull(str);
        if (!str.isBlank()) {
            return class_2960.method_60655(MOD_ID, str);
        } else {
            return class_2960.method_60655(MOD_ID, "blank");
        }
    }
}
