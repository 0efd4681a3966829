// Stand-in for Minecraft's Options: only the inventory key (E).
package net.minecraft;

public class class_315 {
    public final class_304 field_1822 = new class_304("key.inventory", 69);
}
