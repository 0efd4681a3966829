// Stand-in for Tensura's humanoid menu screen, the target of MixinHumanoidMainScreen.
package io.github.manasmods.tensura.client.screen;

import io.github.manasmods.tensura.entity.template.TensuraHumanoidEntity;
import io.github.manasmods.tensura.menu.HumanoidMainMenu;

import net.minecraft.class_1661;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;

public class HumanoidMainScreen extends class_465<HumanoidMainMenu> {
    private static final class_2960 BACKGROUND = class_2960.method_60655("tensura", "textures/gui/humanoid/humanoid_main.png");
    private final TensuraHumanoidEntity humanoid;

    public HumanoidMainScreen(HumanoidMainMenu menu, class_1661 inventory, TensuraHumanoidEntity humanoid) {
        super(menu, inventory, humanoid.method_5477());
        this.humanoid = humanoid;
    }

    @Override
    protected void method_2389(class_332 graphics, float partialTick, int mouseX, int mouseY) {
        graphics.method_25302(BACKGROUND, field_2776, field_2800, 0, 0, imageWidth, imageHeight);
    }

    @Override
    protected void method_2380(class_332 graphics, int mouseX, int mouseY) {
        super.method_2380(graphics, mouseX, mouseY);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        return super.method_25402(mouseX, mouseY, button);
    }
}
