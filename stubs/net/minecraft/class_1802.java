// Stand-in for Minecraft's Items: only the spider eye.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8680 = new class_1792();
}
