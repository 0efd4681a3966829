// Stand-in for Minecraft's GuiGraphics: draws nothing, but keeps the texts (strings and tooltips) and
// the textures blitted, so a reader can see what a screen shows. A blit paints over the texts drawn
// before it at a point inside it, so those are dropped.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public record Blit(class_2960 texture, int x, int y, float u, float v, int width, int height) {
    }

    public final List<String> texts = new ArrayList<>();
    public final List<Blit> blits = new ArrayList<>();
    private final List<int[]> textPoints = new ArrayList<>();

    private void blit(Blit blit) {
        for (int i = texts.size() - 1; i >= 0; i--) {
            int[] point = textPoints.get(i);
            if (point[0] >= blit.x && point[0] < blit.x + blit.width && point[1] >= blit.y && point[1] < blit.y + blit.height) {
                texts.remove(i);
                textPoints.remove(i);
            }
        }
        blits.add(blit);
    }

    private void text(class_2561 text, int x, int y) {
        texts.add(text.getString());
        textPoints.add(new int[] {x, y});
    }

    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        // The texture size is dropped here; Minecraft scales the UVs by it.
        blit(new Blit(texture, x, y, u, v, width, height));
    }

    public void method_25302(class_2960 texture, int x, int y, int u, int v, int width, int height) {
        blit(new Blit(texture, x, y, u, v, width, height));
    }

    public void method_27535(class_327 font, class_2561 text, int x, int y, int color) {
        text(text, x, y);
    }

    public void method_51438(class_327 font, class_2561 tooltip, int x, int y) {
        text(tooltip, x, y);
    }
}
