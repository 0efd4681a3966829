// Stand-in for Tensura's RenderHelper: its text helpers draw through GuiGraphics; entities are not rendered.
package io.github.manasmods.tensura.util.client;

import java.util.Locale;

import net.minecraft.class_1309;
import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_437;

public final class RenderHelper {
    public static void drawCenteredText(class_332 graphics, class_327 font, class_2561 text, int x, int y, int width, int color) {
        graphics.method_27535(font, text, x + (width - font.width(text.getString())) / 2, y, color);
    }

    /**
     * The shadow flag is ignored: text always goes through GuiGraphics.drawString, which draws a
     * drop shadow.
     */
    public static void drawCenteredText(class_332 graphics, class_327 font, class_2561 text, int x, int y, int width, int color, boolean shadow) {
        drawCenteredText(graphics, font, text, x, y, width, color);
    }

    // Draws the text, and the tooltip while the mouse is over the text's line.
    public static void drawTextWithTooltip(class_332 graphics, class_327 font, String text, int x, int y, int color, int mouseX, int mouseY, class_2561 tooltip, class_437 screen) {
        graphics.method_27535(font, class_2561.method_43470(text), x, y, color);
        if (mouseX >= x && mouseX < x + font.width(text) && mouseY >= y && mouseY < y + 9) {
            graphics.method_51438(font, tooltip, mouseX, mouseY);
        }
    }

    public static String getShortenedNumber(double value) {
        String[] units = {"", "k", "M", "B", "T"};
        int unit = 0;
        while (Math.abs(value) >= 1000 && unit < units.length - 1) {
            value /= 1000;
            unit++;
        }
        return unit == 0 ? String.valueOf(Math.round(value)) : String.format(Locale.ROOT, "%.1f%s", value, units[unit]);
    }

    public static void renderEntityInInventoryFollowsMouse(class_332 graphics, int x1, int y1, int x2, int y2, float scale, float mouseX, float mouseY, boolean follow, class_1309 entity) {
    }
}
