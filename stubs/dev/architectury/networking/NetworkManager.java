// Stand-in for Architectury's NetworkManager: a payload goes through its StreamCodec (encoded into a
// FriendlyByteBuf, decoded from it) to the receiver registered for its type, on the other side of the
// single-player process: the client's player, or the server player of the client's UUID.
package dev.architectury.networking;

import dev.architectury.utils.Env;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1657;
import net.minecraft.class_2540;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_746;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public final class NetworkManager {
    private record Receiver<T>(class_9139<class_2540, T> codec, NetworkReceiver<T> receiver) {
    }

    private static final Map<Side, Map<class_8710.class_9154<?>, Receiver<?>>> RECEIVERS = new EnumMap<>(Side.class);

    public enum Side {
        S2C, C2S
    }

    public interface PacketContext {
        class_1657 getPlayer();

        Env getEnvironment();
    }

    public interface NetworkReceiver<T> {
        void receive(T value, PacketContext context);
    }

    public static <T extends class_8710> void registerReceiver(Side side, class_8710.class_9154<T> type, class_9139<class_2540, T> codec, NetworkReceiver<T> receiver) {
        RECEIVERS.computeIfAbsent(side, key -> new HashMap<>()).put(type, new Receiver<>(codec, receiver));
    }

    /**
     * Architectury sends this over the player's connection; this stub instead delivers it
     * in-process to the local client, and only when the local player's UUID matches, otherwise
     * dropping it.
     */
    public static void sendToPlayer(class_3222 player, class_8710 payload) {
        class_746 client = class_310.method_1551().field_1724;
        if (client != null && client.getUUID().equals(player.getUUID())) {
            deliver(Side.S2C, payload, Env.CLIENT, client);
        }
    }

    public static void sendToServer(class_8710 payload) {
        class_746 client = class_310.method_1551().field_1724;
        deliver(Side.C2S, payload, Env.SERVER, (class_1657) client.method_37908().getEntity(client.getUUID()));
    }

    /**
     * Runs the receiver at once on the caller's thread after an in-memory encode and decode, not
     * after network transfer as in Architectury.
     */
    @SuppressWarnings("unchecked")
    private static <T> void deliver(Side side, class_8710 payload, Env env, class_1657 player) {
        Receiver<T> receiver = (Receiver<T>) RECEIVERS.get(side).get(payload.method_56479());
        class_2540 buf = new class_2540();
        receiver.codec().encode(buf, (T) payload);
        receiver.receiver().receive(receiver.codec().decode(buf), new PacketContext() {
            @Override
            public class_1657 getPlayer() {
                return player;
            }

            @Override
            public Env getEnvironment() {
                return env;
            }
        });
    }
}
