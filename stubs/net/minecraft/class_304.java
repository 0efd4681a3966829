// Stand-in for Minecraft's KeyMapping: a name bound to one key code.
package net.minecraft;

public record class_304(String name, int keyCode) {
    public boolean method_1417(int keyCode, int scanCode) {
        // The scan code is ignored here; Minecraft matches it when the key code is unknown.
        return this.keyCode == keyCode;
    }
}
