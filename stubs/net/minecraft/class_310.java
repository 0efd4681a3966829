// Stand-in for the Minecraft client: local player, font, options, mouse, connection and the open screen.
// Nothing is rendered; the window is a fixed scaled size.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public final class_315 field_1690 = new class_315();
    public final class_312 field_1729 = new class_312();
    public final class_327 field_1772 = new class_327();
    public final class_634 connection = new class_634();
    public final int width = 400;
    public final int height = 240;
    public class_746 field_1724;
    public class_437 screen;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public void method_1507(class_437 screen) {
        this.screen = screen;
        // Closing to null here does not grab the mouse, unlike Minecraft.
        if (screen != null) {
            screen.init(this, width, height);
        }
    }

    public class_634 method_1562() {
        return connection;
    }

    // Joins the integrated server: the server gets a ServerPlayer and this client a LocalPlayer of the same UUID.
    public class_3222 joinSingleplayer(MinecraftServer server) {
        class_3222 player = server.overworld.addFreshEntity(new class_3222(server.overworld));
        field_1724 = new class_746(server.overworld);
        field_1724.uuid = player.uuid;
        screen = null;
        return player;
    }
}
