package example;

import com.quateto.tensura_better_subs.BetterSubs;

import io.github.manasmods.manascore.skill.api.ManasSkillInstance;
import io.github.manasmods.manascore.skill.api.SkillAPI;
import io.github.manasmods.tensura.ability.skill.common.ThoughtCommunicationSkill;
import io.github.manasmods.tensura.client.screen.HumanoidMainScreen;
import io.github.manasmods.tensura.entity.template.TensuraHumanoidEntity;
import io.github.manasmods.tensura.menu.HumanoidMainMenu;
import io.github.manasmods.tensura.registry.attribute.TensuraAttributes;
import io.github.manasmods.tensura.registry.block.TensuraBlocks;
import io.github.manasmods.tensura.registry.entity.MonsterEntityTypes;
import io.github.manasmods.tensura.registry.skill.ExtraSkills;
import io.github.manasmods.tensura.storage.TensuraStorages;

import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.server.MinecraftServer;

/**
 * The game's part, in short. Started by the stand-in loader (net.fabricmc.loader.Launcher example.Example),
 * which has started the mod: makes a single-player world with a player and a subordinate they own, plays
 * events through the host and prints what came back.
 */
public final class Example {
    /**
     * Builds one world, plays the events in order and prints the results. Each step depends on the
     * state left by the step before it.
     */
    public static void main(String[] args) {
        MinecraftServer server = new MinecraftServer();
        class_1937 level = server.overworld;
        class_310 client = class_310.method_1551();
        class_3222 player = client.joinSingleplayer(server);
        // The humanoid is spawned as tensura:hobgoblin. It only counts as a subordinate once the
        // next line gives it an owner.
        TensuraHumanoidEntity sub = level.addFreshEntity(new TensuraHumanoidEntity(new class_1299<>(class_2960.method_60655("tensura", "hobgoblin")), level));
        // An entity without an owner gains nothing from kills, ticks or feeding.
        sub.ownerUUID = player.getUUID();
        sub.customName = class_2561.method_43470("Gobta");
        sub.setPos(2, 0, 0);
        // This is enough magicule to pay for the Charybdis Core's skills. At 4999 the core is
        // refused and nothing is learned.
        TensuraStorages.getExistenceFrom(sub).setMagicule(50000);
        System.out.println("Started: " + sub.method_5477().getString() + " has storage " + (BetterSubs.getSkillExpansionFrom(sub) != null));

        // Kills a few slimes, is hurt, gains EP (checked on the 20th tick) and is fed a Charybdis Core
        for (int i = 0; i < 3; i++) {
            // Each slime takes 100 damage with the subordinate as the source, so the kill is added
            // to the subordinate's tally.
            level.addFreshEntity(new class_1309(MonsterEntityTypes.SLIME.get(), level)).hurt(new class_1282(sub), 100);
        }
        sub.hurt(new class_1282(null), 5);
        // Raising max magicule here lets the EP check during the ticks below grant a skill.
        sub.getAttribute(TensuraAttributes.MAX_MAGICULE).setBaseValue(8000);
        // Exactly 20 ticks, because EP growth is only checked on the twentieth tick.
        for (int i = 0; i < 20; i++) {
            server.tickServer();
        }
        // Feeding only happens while the player holds shift. Without it the interaction falls
        // through.
        player.shiftKeyDown = true;
        player.setItemInHand(class_1268.MAIN_HAND, new class_1799(TensuraBlocks.CHARYBDIS_CORE.get().method_8389(), 1));
        player.interactOn(sub, class_1268.MAIN_HAND);
        SkillAPI.getSkillsFrom(sub).getLearnedSkills().forEach(skill -> System.out.println("Learned: " + skill.getSkill().getRegistryName()));
        player.messages.forEach(message -> System.out.println("Owner's message: " + message.getString()));

        // Thought Communication pressed in mode 2 at the subordinate opens its main screen on the client
        ThoughtCommunicationSkill thoughtCommunication = new ThoughtCommunicationSkill();
        // Mode 2 is the skills mode ("thought_communication.skills"). The subordinate at 2 blocks
        // is the target.
        thoughtCommunication.onPressed(thoughtCommunication.createDefaultInstance(), player, 0, 2);
        print(client);

        // Skills tab, then the extra skills category, then a click on Magic Jamming
        ManasSkillInstance magicJamming = SkillAPI.getSkillsFrom(sub).getSkill(ExtraSkills.MAGIC_JAMMING.get()).orElseThrow();
        // In a 400x240 window the screens sit at (72, 38). (77, 41) is the skills tab and (136,
        // 122) is the extra skills category.
        client.screen.method_25402(77, 41, 0);
        client.screen.method_25402(136, 122, 0);
        print(client);
        System.out.println("Magic Jamming toggled: " + magicJamming.isToggled());
        // The first ability row spans x 91 to 210 and y 83 to 94, so (92, 84) hits Magic Jamming.
        client.screen.method_25402(92, 84, 0);
        System.out.println("Magic Jamming toggled after the click: " + magicJamming.isToggled());

        // The skill button on Tensura's humanoid menu
        client.method_1507(new HumanoidMainScreen(new HumanoidMainMenu(), new class_1661(), sub));
        // In 400x240 this is (231, 15), which is inside the button's 24x21 box at (230, 14).
        client.screen.method_25402(client.width / 2 + 31, client.height / 2 - 105, 0);
        System.out.println("The humanoid menu's skill button opened " + client.screen.getClass().getSimpleName());
    }

    private static void print(class_310 client) {
        class_332 graphics = new class_332();
        // The mouse is at (0, 0), so no hover tooltip is drawn.
        client.screen.render(graphics, 0, 0, 0);
        System.out.println(client.screen.getClass().getSimpleName() + " shows " + graphics.texts);
    }
}
