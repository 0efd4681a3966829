// Stand-in for Minecraft's Holder: a direct holder of a value.
package net.minecraft;

public record class_6880<T>(T value) {
}
