/*
 * Adds a clickable skill tab to the humanoid main screen. After the background is drawn it paints
 * a 24×21 icon. After tooltips it shows a translated hint while the mouse is over that icon. After
 * a click inside it, it calls method_7346 on the client's field_1724 and opens screen 4 through
 * ScreenHelperSubordinates for the screen's humanoid. All three injections recompute the same
 * rectangle from half of field_22789 and field_22790 plus fixed offsets, so moving the button only
 * means changing the constants. The tooltip needs font, which the constructor injection fills in.
 */
package com.quateto.tensura_better_subs.mixin.tensura.client.screen;

import com.quateto.tensura_better_subs.client.screen.ScreenHelperSubordinates;

import io.github.manasmods.tensura.client.screen.HumanoidMainScreen;
import io.github.manasmods.tensura.entity.template.TensuraHumanoidEntity;
import io.github.manasmods.tensura.menu.HumanoidMainMenu;

import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(HumanoidMainScreen.class)
public abstract class MixinHumanoidMainScreen {
    @Shadow(remap = false)
    @Final
    private TensuraHumanoidEntity humanoid;

    /**
     * Filled at the end of the constructor by initFont and read only by the tooltip injection, so
     * it must be set before any tooltip render.
     */
    protected class_327 font;

    @Unique
    private static final class_2960 Skill_Tab = class_2960.method_60655("tensura_better_subs", "textures/skill_icon.png");

    /**
     * Button offset from the screen centre. With field_22789 400 and field_22790 300, the button
     * spans x 230 to 253 and y 44 to 64, since the right and bottom edges are exclusive.
     */
    private static final int baseX = 30;
    private static final int baseY = -106;
    private static final int assetWidth = 24;
    private static final int assetHeight = 21;

    @Inject(method = "<init>", at = @At("RETURN"))
    void initFont(final HumanoidMainMenu container, final class_1661 playerInventory, final TensuraHumanoidEntity menuHumanoid, final CallbackInfo callbackInfo) {
        this.font = class_310.method_1551().field_1772;
    }

    /**
     * Runs after the screen's own background so the icon lands on top. The mouse x and y are
     * compared directly against buttonX and buttonY.
     */
    @Inject(method = "renderBg(Lnet/minecraft/client/gui/GuiGraphics;FII)V", at = @At("RETURN"), remap = true)
    private void renderSkillButton(class_332 graphics, float partialTick, int x, int y, CallbackInfo callbackInfo) {
        if ((Object) this instanceof HumanoidMainScreen self) {
            int leftPos = self.field_22789 / 2;
            int topPos = self.field_22790 / 2;
            int buttonWidth = assetWidth;
            int buttonHeight = assetHeight;

            int buttonX = leftPos + baseX;
            int buttonY = topPos + baseY;

            boolean isHovered = x >= buttonX && x < buttonX + buttonWidth &&
                    y >= buttonY && y < buttonY + buttonHeight;
            // Hovering moves the source v down by one button height, to the second frame.
            int textureY = isHovered ? buttonHeight : 0;

            // The texture size is given as buttonWidth by buttonHeight * 2 (24×42), so a 24×21
            // region samples exactly one of the two frames.
            graphics.method_25290(Skill_Tab, buttonX, buttonY, 0.0F, textureY, buttonWidth, buttonHeight, buttonWidth, buttonHeight * 2);
        }
    }

    /**
     * Uses the same rectangle test as renderSkillButton. The tooltip is placed at the mouse
     * position minus field_2776 and field_2800.
     */
    @Inject(method = "renderTooltip(Lnet/minecraft/client/gui/GuiGraphics;II)V", at = @At("RETURN"), remap = true)
    private void renderSkillTooltip(class_332 graphics, int x, int y, CallbackInfo callbackInfo) {
        if ((Object) this instanceof HumanoidMainScreen self) {
            int leftPos = self.field_22789 / 2;
            int topPos = self.field_22790 / 2;
            int buttonWidth = assetWidth;
            int buttonHeight = assetHeight;

            int buttonX = leftPos + baseX;
            int buttonY = topPos + baseY;

            boolean isHovered = x >= buttonX && x < buttonX + buttonWidth &&
                    y >= buttonY && y < buttonY + buttonHeight;

            if (isHovered) {
                graphics.method_51438(font, class_2561.method_43471("tooltip.tensura_better_subs.humanoid_menu.skill_button"), x - self.field_2776, y - self.field_2800);
            }
        }
    }

    /**
     * Injected at RETURN, so it runs after the screen's own click handling and leaves the returned
     * Boolean unchanged. Any mouse button counts, because buttonIndex is never checked.
     */
    @Inject(method = "mouseClicked(DDI)Z", at = @At("RETURN"), remap = true)
    private void handleSkillButtonClick(double mouseX, double mouseY, int buttonIndex, CallbackInfoReturnable<Boolean> cir) {
        if ((Object) this instanceof HumanoidMainScreen self) {
            int leftPos = self.field_22789 / 2;
            int topPos = self.field_22790 / 2;
            int buttonWidth = assetWidth;
            int buttonHeight = assetHeight;

            int buttonX = leftPos + baseX;
            int buttonY = topPos + baseY;

            if (mouseX >= buttonX && mouseX < buttonX + buttonWidth &&
                    mouseY >= buttonY && mouseY < buttonY + buttonHeight) {

                // Calls method_7346 on the local player first, then asks ScreenHelperSubordinates
                // to open screen 4 for the humanoid taken from the target screen.
                class_310.method_1551().field_1724.method_7346();
                ScreenHelperSubordinates.openScreen(4, humanoid);
            }
        }
    }
}
