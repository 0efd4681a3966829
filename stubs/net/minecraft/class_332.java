// Stand-in for Minecraft's GuiGraphics: draws nothing, but keeps the texts (strings and tooltips) and
// the textures blitted, so a reader can see what a screen shows.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public record Blit(class_2960 texture, int x, int y, float u, float v, int width, int height) {
    }

    public final List<String> texts = new ArrayList<>();
    public final List<Blit> blits = new ArrayList<>();

    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        blits.add(new Blit(texture, x, y, u, v, width, height));
    }

    public void method_25302(class_2960 texture, int x, int y, int u, int v, int width, int height) {
        blits.add(new Blit(texture, x, y, u, v, width, height));
    }

    public void method_27535(class_327 font, class_2561 text, int x, int y, int color) {
        texts.add(text.getString());
    }

    public void method_51438(class_327 font, class_2561 tooltip, int x, int y) {
        texts.add(tooltip.getString());
    }
}
