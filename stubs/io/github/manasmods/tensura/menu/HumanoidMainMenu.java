// Stand-in for Tensura's humanoid menu.
package io.github.manasmods.tensura.menu;

import net.minecraft.class_1703;

public class HumanoidMainMenu extends class_1703 {
}
