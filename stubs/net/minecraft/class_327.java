// Stand-in for Minecraft's Font: every character 6 pixels wide.
package net.minecraft;

public class class_327 {
    public int width(String text) {
        return text.length() * 6;
    }
}
