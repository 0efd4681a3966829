/*
 * Client-to-server request that flips one skill on or off for one of the sender's subordinates. On
 * the wire it is the entity id as an int followed by the skill's resource location; encode writes
 * them and the buffer constructor reads them back in that same order. handle acts only on the
 * server side. It resolves the id in the sender's level and requires a living subordinate that
 * owns the skill. It then runs the TOGGLE_SKILL event, flips the toggled state and marks the skill
 * storage dirty.
 */
package com.quateto.tensura_better_subs.network.c2s;

import dev.architectury.networking.NetworkManager;
import dev.architectury.utils.Env;

import io.github.manasmods.manascore.network.api.util.Changeable;
import io.github.manasmods.manascore.skill.api.ManasSkillInstance;
import io.github.manasmods.manascore.skill.api.SkillAPI;
import io.github.manasmods.manascore.skill.api.SkillEvents;
import io.github.manasmods.manascore.skill.api.Skills;
import io.github.manasmods.tensura.util.SubordinateHelper;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record ToggleSubordinateSkillPayload(int entityId, class_2960 location) implements class_8710 {
    public static final class_8710.class_9154<ToggleSubordinateSkillPayload> TYPE = new class_8710.class_9154<>(
            class_2960.method_60655("tensura_better_subs", "toggle_subordinate_skill")
    );

    public static final class_9139<class_2540, ToggleSubordinateSkillPayload> STREAM_CODEC =
            class_8710.method_56484(ToggleSubordinateSkillPayload::encode, ToggleSubordinateSkillPayload::new);

    public ToggleSubordinateSkillPayload(class_2540 buf) {
        this(buf.readInt(), buf.method_10810());
    }

    public void encode(class_2540 buf) {
        buf.method_53002(entityId);
        buf.method_10812(location);
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }

    public void handle(NetworkManager.PacketContext context) {
        if (context.getEnvironment() == Env.SERVER) {
            // The id is looked up only in the sending player's own level.
            class_1297 entity = context.getPlayer().method_37908().method_8469(entityId);
            // Stops without effect when the entity is missing, is not a class_1309, or is not a
            // subordinate of the sender.
            if (entity instanceof class_1309 humanoid && SubordinateHelper.isSubordinate(context.getPlayer(), humanoid)) {
                Skills storage = SkillAPI.getSkillsFrom(humanoid);
                storage.getSkill(location).ifPresent(instance -> {
                    // Listeners receive a Changeable wrapper and may replace the instance. A false
                    // result cancels the toggle, and an instance that ends up null is skipped
                    // below.
                    var event = Changeable.of(instance);
                    if (instance.canBeToggled(humanoid) && !SkillEvents.TOGGLE_SKILL.invoker().toggleSkill(event, humanoid).isFalse()) {
                        ManasSkillInstance skillInstance = event.get();
                        // The instance taken from the event, which may differ from the stored one,
                        // is the one that gets toggled and marked dirty.
                        if (skillInstance != null && skillInstance.canInteractSkill(humanoid)) {
                            // The flag is set before the hook is called, so onToggleOn and
                            // onToggleOff already see the new state.
                            if (!skillInstance.isToggled()) {
                                skillInstance.setToggled(true);
                                skillInstance.onToggleOn(humanoid);
                            } else {
                                skillInstance.setToggled(false);
                                skillInstance.onToggleOff(humanoid);
                            }
                            storage.checkAndMarkDirty(skillInstance);
                        }
                    }
                });
            }
        }
    }
}
