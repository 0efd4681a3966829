/*
 * Server-to-client message that opens screen 4 of ScreenHelperSubordinates for an entity given by
 * id. Only the int id goes over the wire; encode writes it and the buffer constructor reads it.
 * handle does nothing unless it runs on the client. There it resolves the id in the local player's
 * level and casts the result to class_1309 before passing it to openScreen.
 */
package com.quateto.tensura_better_subs.network.s2c;

import com.quateto.tensura_better_subs.client.screen.ScreenHelperSubordinates;

import dev.architectury.networking.NetworkManager;
import dev.architectury.utils.Env;

import net.minecraft.class_1309;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record OpenHumanoidSkillMenuPayload(int entityId) implements class_8710 {
    public static final class_8710.class_9154<OpenHumanoidSkillMenuPayload> TYPE = new class_8710.class_9154<>(
            class_2960.method_60655("tensura_better_subs", "open_humanoid_skill_menu")
    );

    public static final class_9139<class_2540, OpenHumanoidSkillMenuPayload> STREAM_CODEC =
            class_8710.method_56484(OpenHumanoidSkillMenuPayload::encode, OpenHumanoidSkillMenuPayload::new);

    public OpenHumanoidSkillMenuPayload(class_2540 buf) {
        this(buf.readInt());
    }

    public void encode(class_2540 buf) {
        buf.method_53002(entityId);
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }

    public void handle(NetworkManager.PacketContext context) {
        if (context.getEnvironment() == Env.CLIENT) {
            ScreenHelperSubordinates.openScreen(4, (class_1309) context.getPlayer().method_37908().method_8469(entityId));
        }
    }
}
