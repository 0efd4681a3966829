// Stand-in for Minecraft's MouseHandler.
package net.minecraft;

public class class_312 {
    public boolean grabbed;

    public void method_1612() {
        // Unlike Minecraft, this grabs even when the window lacks focus.
        grabbed = true;
    }
}
