/*
 * Shows one subordinate's name, race, soul count, EP, magicule, aura, health and spiritual health,
 * with a scaled model of it that follows the mouse, on the tensura main GUI texture. The
 * constructor looks up the entity's existence storage once, and each render call reads current
 * values from it and from the entity. Setup adds tab buttons from ScreenHelperSubordinates, whose
 * clicks reopen other screens for the same entity. Each frame first checks that the subordinate is
 * still alive and within 8 of the player.
 */
package com.quateto.tensura_better_subs.client.screen;

import io.github.manasmods.manascore.race.api.RaceAPI;
import io.github.manasmods.manascore.race.api.Races;
import io.github.manasmods.tensura.client.screen.templates.SimpleScreen;
import io.github.manasmods.tensura.client.screen.widgets.SimpleButton;
import io.github.manasmods.tensura.registry.attribute.TensuraAttributes;
import io.github.manasmods.tensura.storage.TensuraStorages;
import io.github.manasmods.tensura.storage.ep.IExistence;
import io.github.manasmods.tensura.util.EnergyHelper;
import io.github.manasmods.tensura.util.client.RenderHelper;
import io.github.manasmods.tensura.util.client.ScreenHelper;

import java.awt.Color;
import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_2561;
import net.minecraft.class_2799;
import net.minecraft.class_2960;
import net.minecraft.class_332;

/**
 * ClientOnly Class! Main menu screen showing a subordinate's name, race and stats.
 */

public class MainScreenSubordinate extends SimpleScreen {

    /**
     * Index 4 is this screen's slot in ScreenHelperSubordinates: openScreen(4, ...) builds this
     * screen, and getMenuTabs skips tab 4 when it is passed as currentTab.
     */
    public static final class_2561 TITLE = ScreenHelperSubordinates.getMenuName(4);

    protected final class_2960 BACKGROUND = class_2960.method_60655("tensura", "textures/gui/main/main_gui.png");

    protected IExistence existenceData;
    protected Races raceData;
    class_1309 targetSubordinate;

    public MainScreenSubordinate(class_1309 targetSubordinate) {
        super(TITLE, 256, 163);
        this.targetSubordinate = targetSubordinate;
        // Fetched once here, so the render methods reuse this object rather than looking it up
        // every frame.
        this.existenceData = TensuraStorages.getExistenceFrom(this.targetSubordinate);
        this.raceData = RaceAPI.getRaceFrom(this.targetSubordinate);
    }


    @Override
    protected void method_25426() {
        // The parent's setup runs first, before this screen's own packet and tabs.
        super.method_25426();
        // The class_2799 packet is sent only when both the client field and its connection are
        // non-null.
        if (this.field_22787 != null && this.field_22787.method_1562() != null) {
            this.field_22787.method_1562().method_52787(new class_2799(class_2799.class_2800.field_12775));
        }
        // Tabs 1 to 3 sit along the top at 26-pixel steps from guiLeft + 4, and 5 to 7 run down
        // the right edge at guiLeft + 233. Each click reopens the matching screen for this same
        // entity.
        List<SimpleButton> tabs = ScreenHelperSubordinates.getMenuTabs(4, this.guiLeft, this.guiTop, targetSubordinate);
        tabs.forEach((tab) -> {
            this.method_37063(tab);
        });
    }

    public void method_25420(class_332 graphics, int mX, int mY, float partialTick) {
        // Fails once the entity is no longer alive or is 8 or more away from the player. The rest
        // of this frame still draws after method_1507 receives null.
        if (!ScreenHelperSubordinates.isScreenValid(targetSubordinate, this.player)) {
            this.field_22787.method_1507(null);
        }

        graphics.method_25302(BACKGROUND,this.guiLeft,this.guiTop,0 ,0, this.imageWidth, this.imageHeight);

        // The title is drawn after the background texture, so it stays on top.
        RenderHelper.drawCenteredText(graphics, this.field_22793, TITLE, this.guiLeft + 80, this.guiTop + 10, 122, 16777215);

        // Widgets and the tab icon are drawn over the background but under the entity model and
        // the stat text.
        super.renderWidgets(graphics, mX, mY, partialTick);
        ScreenHelper.renderTabIcon(graphics, this, 4, this.guiLeft, this.guiTop, mX, mY);
        // Scales against a 1.8-high, 0.6-wide entity. A mob 3.6 high gives 2.0, and the next line
        // turns that into 0.5, halving the 30-pixel render size.
        float sizeMultiplier = (float) Math.max(this.targetSubordinate.method_17682() / 1.8, this.targetSubordinate.method_17681() / 0.6);
        sizeMultiplier = sizeMultiplier > 1.0F ? 1.0F / sizeMultiplier : 1.0F;
        // The model fits the box from (guiLeft + 6, guiTop + 55) to (guiLeft + 54, guiTop + 126).
        // Small mobs keep the full size of 30, and a mob 1.2 wide gives 2.0 and renders at 15.
        RenderHelper.renderEntityInInventoryFollowsMouse(graphics, this.guiLeft + 6, this.guiTop + 55, this.guiLeft + 54, this.guiTop + 126, 30.0F * sizeMultiplier, mX, mY, false, this.targetSubordinate);
        this.renderPlayerStats(graphics, mX, mY);
        this.renderRaceStats(graphics, mX, mY);
    }

    /**
     * Renders Sub's name
     * @param graphics the graphics context
     * @param mX mouse x position on screen (Pixel)
     * @param mY mouse y position on screen (Pixel)
     */

    protected void renderPlayerStats(class_332 graphics, int mX, int mY) {
        // A null stored name falls back to the entity's own method_5477 text.
        class_2561 name = this.existenceData.getName() == null ? this.targetSubordinate.method_5477() : class_2561.method_43470(this.existenceData.getName());
        int nameColor = Color.WHITE.getRGB();
        // Demon lord is checked first, so an entity flagged as both true demon lord and true hero
        // gets the demon lord colour. Otherwise the name stays white.
        if (this.existenceData.isTrueDemonLord()) {
            nameColor = 11141375;
        } else if (this.existenceData.isTrueHero()) {
            nameColor = 16766720;
        }

        // Centered within the 72-pixel strip starting at guiLeft + 6.
        RenderHelper.drawCenteredText(graphics, this.field_22793, name, this.guiLeft + 6, this.guiTop + 35, 72, nameColor, true);
    }

    /**
     * Renders Sub's race, souls, EP, magicule, aura, health and spiritual health
     * @param graphics the graphics context
     * @param mX mouse x position on screen (Pixel)
     * @param mY mouse y position on screen (Pixel)
     */

    protected void renderRaceStats(class_332 graphics, int mX, int mY) {
        Color color = Color.white;
        double mana = this.existenceData.getMagicule();
        double aura = this.existenceData.getAura();
        double health = this.targetSubordinate.method_6032();
        double spiritualHP = this.existenceData.getSpiritualHealth();

        // Maximums come from EnergyHelper and the entity's attribute, not from the existence
        // storage.
        double maxMana = EnergyHelper.getMaxMagicule(this.targetSubordinate);
        double maxAura = EnergyHelper.getMaxAura(this.targetSubordinate);
        double maxHealth = this.targetSubordinate.method_6063();
        double maxSpiritualHP = this.targetSubordinate.method_45325(TensuraAttributes.MAX_SPIRITUAL_HEALTH);

        graphics.method_27535(this.field_22793, targetSubordinate.method_5864().method_5897(), this.guiLeft + 95, this.guiTop + 36, color.getRGB());
        // Soul points are divided by 100 and then by 10.0, so 12300 shows as 12.3.
        graphics.method_27535(this.field_22793, class_2561.method_43469("tensura.main_menu.souls", this.existenceData.getSoulPoints() / 100 / 10.0), this.guiLeft + 95, this.guiTop + 52, Color.WHITE.getRGB());
        // EP is maximum magicule plus maximum aura. With maxima of 3000 and 1500, the label shows
        // the shortened form of 4500 and the tooltip shows 4500 in full.
        RenderHelper.drawTextWithTooltip(graphics, this.field_22793, class_2561.method_43469("tensura.main_menu.existence_points", RenderHelper.getShortenedNumber(maxMana + maxAura)).getString(), this.guiLeft + 13, this.guiTop + 144, Color.ORANGE.getRGB(), mX, mY, class_2561.method_43469("tensura.main_menu.existence_points", Math.round(maxMana + maxAura)), this);
        // Like the other stat lines, the label uses shortened numbers and the hover tooltip
        // repeats the same key with rounded full values.
        RenderHelper.drawTextWithTooltip(graphics, this.field_22793, class_2561.method_43469("tensura.main_menu.magicule", RenderHelper.getShortenedNumber(mana), RenderHelper.getShortenedNumber(maxMana)).getString(), this.guiLeft + 95, this.guiTop + 78, Color.WHITE.getRGB(), mX, mY, class_2561.method_43469("tensura.main_menu.magicule", Math.round(mana), Math.round(maxMana)), this);
        RenderHelper.drawTextWithTooltip(graphics, this.field_22793, class_2561.method_43469("tensura.main_menu.aura", RenderHelper.getShortenedNumber(aura), RenderHelper.getShortenedNumber(maxAura)).getString(), this.guiLeft + 95, this.guiTop + 99, Color.WHITE.getRGB(), mX, mY, class_2561.method_43469("tensura.main_menu.aura", Math.round(aura), Math.round(maxAura)), this);
        //Health visualization for subordinates, can also be added onto player screen
        RenderHelper.drawTextWithTooltip(graphics, this.field_22793, class_2561.method_43469("tensura_better_subs.main_menu.health", RenderHelper.getShortenedNumber(health), RenderHelper.getShortenedNumber(maxHealth)).getString(), this.guiLeft + 95, this.guiTop + 120, Color.WHITE.getRGB(), mX, mY, class_2561.method_43469("tensura_better_subs.main_menu.health", Math.round(health), Math.round(maxHealth)), this);
        // The label uses the ".short" key while the tooltip uses the full spiritual health key.
        RenderHelper.drawTextWithTooltip(graphics, this.field_22793, class_2561.method_43469("tensura_better_subs.main_menu.spiritual_health.short", RenderHelper.getShortenedNumber(spiritualHP), RenderHelper.getShortenedNumber(maxSpiritualHP)).getString(), this.guiLeft + 95, this.guiTop + 141, Color.WHITE.getRGB(), mX, mY, class_2561.method_43469("tensura_better_subs.main_menu.spiritual_health", Math.round(spiritualHP), Math.round(maxSpiritualHP)), this);
    }
}
