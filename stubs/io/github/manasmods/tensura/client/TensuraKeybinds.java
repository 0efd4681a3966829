// Stand-in for Tensura's key bindings: only the main GUI key (G).
package io.github.manasmods.tensura.client;

import net.minecraft.class_304;

public final class TensuraKeybinds {
    public static final class_304 MAIN_GUI = new class_304("key.tensura.main_gui", 71);
}
