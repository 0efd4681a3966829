// Stand-in for Tensura's ScreenHelper: opens screens, runs a click's action (no sound is played here),
// and names the menu tabs and their textures.
package io.github.manasmods.tensura.util.client;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_437;
import net.minecraft.class_6880;

public class ScreenHelper {
    public static final class_2960 COMING_SOON_ICON = class_2960.method_60655("tensura", "textures/gui/coming_soon.png");

    public static void openScreen(class_437 screen) {
        class_310.method_1551().method_1507(screen);
    }

    public static void clicked() {
    }

    public static void clicked(Runnable action) {
        clicked(class_3417.field_15015, action);
    }

    public static void clicked(class_6880<class_3414> sound, Runnable action) {
        action.run();
    }

    public static class_2561 getMenuName(int id) {
        return class_2561.method_43471("tensura.menu." + id);
    }

    public static class_2960 getTabTexture(int id) {
        return class_2960.method_60655("tensura", "textures/gui/tab/tab_" + id + ".png");
    }

    public static class_2561 getComingSoonComponent() {
        return class_2561.method_43471("tensura.coming_soon");
    }

    public static void renderTabIcon(class_332 graphics, class_437 screen, int id, int guiLeft, int guiTop, int mouseX, int mouseY) {
        graphics.method_25302(getTabTexture(id), guiLeft, guiTop, 0, 0, 24, 21);
    }
}
