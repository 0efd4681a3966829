// Stand-in for Minecraft's AbstractWidget: a box that takes clicks.
package net.minecraft;

public abstract class class_339 {
    public int x, y;
    public final int width, height;

    protected class_339(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void method_46421(int x) {
        this.x = x;
    }

    public void method_46419(int y) {
        this.y = y;
    }

    public boolean isMouseOver(double mouseX, double mouseY) {
        // Ignores the active and visible flags that Minecraft's widget also checks.
        return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }

    public abstract void onClick();

    public abstract void render(class_332 graphics, int mouseX, int mouseY);
}
