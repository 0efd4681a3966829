// Stand-in for Tensura's SimpleScreen: centres its image, knows the player and renders its widgets.
package io.github.manasmods.tensura.client.screen.templates;

import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_437;

public class SimpleScreen extends class_437 {
    protected final int imageWidth;
    protected final int imageHeight;
    protected int guiLeft;
    protected int guiTop;
    protected class_1657 player;
    protected boolean shouldRenderWidgets = true;

    public SimpleScreen(class_2561 title, int imageWidth, int imageHeight) {
        super(title);
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }

    @Override
    protected void method_25426() {
        guiLeft = (field_22789 - imageWidth) / 2;
        guiTop = (field_22790 - imageHeight) / 2;
        player = field_22787.field_1724;
    }

    public void renderWidgets(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        for (class_339 widget : widgets) {
            widget.render(graphics, mouseX, mouseY);
        }
    }
}
