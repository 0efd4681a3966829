// Stand-in for Minecraft's ClientPacketListener: no server answers the packets sent here.
package net.minecraft;

public class class_634 {
    public void method_52787(Object packet) {
    }
}
