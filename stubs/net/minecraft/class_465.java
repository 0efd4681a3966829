// Stand-in for Minecraft's AbstractContainerScreen: a centred menu whose render draws its background,
// then its tooltip.
package net.minecraft;

public abstract class class_465<T extends class_1703> extends class_437 {
    protected int imageWidth = 176;
    protected int imageHeight = 166;
    public int field_2776;
    public int field_2800;

    protected class_465(T menu, class_1661 inventory, class_2561 title) {
        super(title);
    }

    @Override
    protected void method_25426() {
        field_2776 = (field_22789 - imageWidth) / 2;
        field_2800 = (field_22790 - imageHeight) / 2;
    }

    @Override
    public void render(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        // Draws only background and tooltip; Minecraft's also draws slots, items and labels.
        method_2389(graphics, partialTick, mouseX, mouseY);
        method_2380(graphics, mouseX, mouseY);
    }

    protected abstract void method_2389(class_332 graphics, float partialTick, int mouseX, int mouseY);

    protected void method_2380(class_332 graphics, int mouseX, int mouseY) {
    }
}
