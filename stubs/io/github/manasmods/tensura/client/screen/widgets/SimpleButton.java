// Stand-in for Tensura's SimpleButton: its texture (the lower half when hovered), message, tooltip
// (shown when hovered) and what a press does.
package io.github.manasmods.tensura.client.screen.widgets;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;

public class SimpleButton extends class_339 {
    public final class_2960 texture;
    public final class_2561 message;
    public final class_2561 tooltip;
    private final OnPress onPress;

    public SimpleButton(int x, int y, int width, int height, class_2960 texture, class_2561 message, class_2561 tooltip, OnPress onPress) {
        super(x, y, width, height);
        this.texture = texture;
        this.message = message;
        this.tooltip = tooltip;
        this.onPress = onPress;
    }

    @Override
    public void onClick() {
        onPress.onPress(this);
    }

    @Override
    public void render(class_332 graphics, int mouseX, int mouseY) {
        boolean hovered = isMouseOver(mouseX, mouseY);
        if (texture != null) graphics.method_25302(texture, x, y, 0, hovered ? height : 0, width, height);
        if (tooltip != null && hovered) graphics.method_51438(class_310.method_1551().field_1772, tooltip, mouseX, mouseY);
    }

    public interface OnPress {
        void onPress(SimpleButton button);
    }
}
