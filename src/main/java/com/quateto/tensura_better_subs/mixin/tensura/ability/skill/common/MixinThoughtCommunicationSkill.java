/*
 * Replaces the mode handling of ThoughtCommunicationSkill by injecting at the head of four of its
 * methods and setting their results. The skill reports three modes: movement, targeting and
 * skills. nextMode cycles all three when mastered and otherwise toggles between 0 and 2. Pressing
 * in mode 2 looks for a targeted entity within 8.0 and, if it is the presser's subordinate, sends
 * the player a payload with its entity id; in other modes the original onPressed runs.
 */
package com.quateto.tensura_better_subs.mixin.tensura.ability.skill.common;

import com.quateto.tensura_better_subs.network.s2c.OpenHumanoidSkillMenuPayload;

import dev.architectury.networking.NetworkManager;

import io.github.manasmods.manascore.skill.api.ManasSkillInstance;
import io.github.manasmods.tensura.ability.skill.common.ThoughtCommunicationSkill;
import io.github.manasmods.tensura.util.ObjectSelectionHelper;
import io.github.manasmods.tensura.util.SubordinateHelper;

import net.minecraft.class_124;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ThoughtCommunicationSkill.class)
public class MixinThoughtCommunicationSkill {
    @Inject(method = "getModes(Lio/github/manasmods/manascore/skill/api/ManasSkillInstance;)I", at = @At("HEAD"),
    cancellable = true, remap = false)
    private void getModeCount(ManasSkillInstance instance, CallbackInfoReturnable<Integer> cir) {
        // Force the skill to always have 3 modes
        cir.setReturnValue(3);
    }


    @Inject(method = "nextMode(Lnet/minecraft/world/entity/LivingEntity;Lio/github/manasmods/manascore/skill/api/ManasSkillInstance;IZ)I",
    at = @At("HEAD"),
    cancellable = true,
    remap = true)
    private void nextMode(class_1309 entity, ManasSkillInstance instance, int mode, boolean reverse, CallbackInfoReturnable<Integer> cir) {
        // Mastered: cycle through all 3 modes; otherwise toggle between movement and skills
        if(instance.isMastered(entity)) {
            // Mastered cycle: 0 to 1, 1 to 2, 2 back to 0.
            cir.setReturnValue(mode < 2 ? mode + 1 : 0);
            return;
        }

        // Unmastered: 0 goes to 2 and any other mode goes to 0, so mode 1 is never reached this
        // way; reverse is not used in either branch.
        cir.setReturnValue(mode == 0 ? 2 : 0);
    }

    @Inject(method = "getModeId(Lio/github/manasmods/manascore/skill/api/ManasSkillInstance;I)Ljava/lang/String;",
    at = @At("HEAD"),
    cancellable = true, remap = false)
    private void getModeId(ManasSkillInstance instance, int mode, CallbackInfoReturnable<String> cir) {
        String modeId = switch (mode) {
            case 0 -> "thought_communication.movement";
            case 1 -> "thought_communication.targeting";
            case 2 -> "thought_communication.skills";
            // Any mode outside 0 to 2 gets the id "default".
            default -> "default";
        };

        cir.setReturnValue(modeId);
    }

    @Inject(at = @At("HEAD"), method = "onPressed(Lio/github/manasmods/manascore/skill/api/ManasSkillInstance;Lnet/minecraft/world/entity/LivingEntity;II)V",
     cancellable = true, remap = true)
    private void onPressed(ManasSkillInstance instance, class_1309 entity, int keyNumber, int mode, CallbackInfo ci) {
        // Mode 2 opens the subordinate skill menu; other modes keep the original behaviour
        if (mode == 2) {
            this.attemptOpenSubordinateStatusMenu(instance, entity);
            // Cancelling skips the original onPressed only for mode 2.
            ci.cancel();
        }
    }

    private void attemptOpenSubordinateStatusMenu(ManasSkillInstance instance, class_1309 entity) {
        instance.getOrCreateTag();
        class_1309 target = ObjectSelectionHelper.getTargetingEntity(entity, 8.0, false, false);
        // With no target, a player gets the not-targeted message on the action bar; a non-player
        // gets nothing.
        if (target == null) {
            if (entity instanceof class_1657) {
                ((class_1657)entity).method_7353(class_2561.method_43471("tensura.targeting.not_targeted").method_10862(class_2583.field_24360.method_10977(class_124.field_1075)), true);
            }
        } else if (SubordinateHelper.isSubordinate(entity, target)) {
            if (entity instanceof class_1657) {
                // A target that is not the presser's subordinate gets no response, and the payload
                // carries only the target's entity id.
                NetworkManager.sendToPlayer((class_3222) entity, new OpenHumanoidSkillMenuPayload(target.method_5628()));
            }
        }
    }
}
