// Stand-in for Minecraft's LocalPlayer: the client's player, in the shared level but not ticked there.
package net.minecraft;

public class class_746 extends class_1657 {
    public class_746(class_1937 level) {
        super(level);
    }

    @Override
    public void method_7346() {
        // No close packet is sent, unlike Minecraft.
        class_310.method_1551().method_1507(null);
    }
}
