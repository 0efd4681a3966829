// Stand-in for Minecraft's ServerPlayer: keeps the system messages it was sent.
package net.minecraft;

public class class_3222 extends class_1657 {
    public class_3222(class_1937 level) {
        super(level);
    }

    public void method_43496(class_2561 message) {
        messages.add(message);
    }
}
