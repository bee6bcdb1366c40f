/*
 * Tests the Tempest hammer mod by building a Game, driving it with text commands such as spawn,
 * sneak, slot, select, tick and attack, then reading the player, the entities, the world's event
 * counts and the hammer stack's custom data. The helpers wrap the repeated steps: play runs
 * commands in the order given, use calls the held item's use method directly, and customData reads
 * the compound where the CurseCooldown key lives. The tests cover registration, item settings, the
 * Speed passive, the sneak-use curse and its cooldown, the levitation that follows, the
 * sneak-attack gust and the tooltip.
 */
package selreza;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import net.minecraft.class_9886;
import standin.game.Game;
import standin.loader.Loader;

/** Runs on the mod as the loader stand-in loaded it, mixins applied, played through the game stand-in. */
class TempestHammerTest {
    /**
     * The expected line as class_2561.toString renders it: the formatting list in brackets, a
     * space, then the text.
     */
    private static final String COOLDOWN_LINE = "[red, italic] ⚠ Tempest Curse on cooldown";

    private static Game play(String... commands) {
        Game game = new Game(new PrintStream(OutputStream.nullOutputStream()));
        play(game, commands);
        return game;
    }

    private static void play(Game game, String... commands) {
        for (String command : commands) {
            game.command(command);
        }
    }

    /**
     * Calls the use method of the item in the given hand directly instead of going through a
     * command, so the test sees the returned action result.
     */
    private static class_1269 use(Game game, class_1268 hand) {
        return game.player.method_5998(hand).method_7909().method_7836(game.world, game.player, hand);
    }

    /**
     * A stack that never got the custom-data component reads through the class_9279.field_49302
     * fallback.
     */
    private static class_2487 customData(class_1799 stack) {
        return stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
    }

    /**
     * Only the presence of the key counts, so a cooldown ends for these tests only once the key is
     * removed.
     */
    private static boolean onCooldown(class_1799 stack) {
        return customData(stack).method_10545("CurseCooldown");
    }

    private static boolean hasSpeed(String... commands) {
        return play(commands).player.method_6059(class_1294.field_5904);
    }

    private static boolean cursed(class_1309 entity) {
        return entity.method_6059(TempestHammer.TEMPEST_CURSE_EFFECT);
    }

    @Test
    void loaderCallsTheEntrypointsWhichRegisterTheCurseTheHammerAndItsTab() {
        assertEquals(List.of("selreza.TempestHammer.onInitialize", "selreza.TempestHammerClient.onInitializeClient"),
                Loader.CALLED);
        assertSame(TempestHammer.TEMPEST_CURSE_EFFECT.value(),
                class_7923.field_41174.entries.get(class_2960.method_60655(TempestHammer.MOD_ID, "tempest_curse")));
        assertSame(TempestHammer.TempestHammer_ITEM, class_7923.field_41178.entries.get(Game.HAMMER));
        assertEquals(List.of(TempestHammer.TempestHammer_ITEM), ItemGroupEvents.entries(class_7706.field_40202));
    }

    @Test
    void hammerIsAGlintingSingleNetheriteSwordThatMinesEverything() {
        class_1792 hammer = TempestHammer.TempestHammer_ITEM;
        class_1799 stack = hammer.method_7854();
        assertSame(hammer, stack.method_7909());
        assertEquals(1, hammer.settings.maxCount);
        assertTrue(hammer.method_7886(stack));
        assertEquals(class_9886.field_52588, hammer.settings.swordMaterial);
        assertEquals(6.0F, hammer.settings.attackDamage);
        assertEquals(-3.6F, hammer.settings.attackSpeed);
        // A bare class_2680 is passed, so speed 8.0 and correct drops are expected without regard
        // to the block state.
        assertEquals(8.0F, hammer.method_58404(stack, new class_2680()));
        assertTrue(hammer.method_58405(stack, new class_2680()));
    }

    @Test
    void speedWhileHeldInTheSelectedHotbarSlot() {
        assertTrue(hasSpeed("slot 3", "select 3", "tick 1"));
    }

    @Test
    void speedFromTheOffHandButNotWhenOnlyCarried() {
        // Slot 40 is the off hand that class_1657.method_5998 reads for field_5810; Speed is
        // expected there, but not for unselected hotbar slot 3 or inventory slot 20.
        assertTrue(hasSpeed("slot 40", "tick 1"));
        assertFalse(hasSpeed("slot 3", "tick 1"));
        assertFalse(hasSpeed("slot 20", "tick 1"));
    }

    @Test
    void carryingRemovesAnExpiredCooldownAndKeepsARunningOne() {
        // The cast stores 900; after 899 ticks the key is still present, and the 900th tick
        // removes it while the hammer only sits in slot 20.
        Game game = play("sneak on", "use main", "slot 20", "tick 899");
        assertTrue(onCooldown(game.hammer));
        game.command("tick 1");
        assertFalse(onCooldown(game.hammer));
    }

    @Test
    void sneakUseCursesLivingEntitiesWithinThreeBlocksButTheCaster() {
        // If the caster stands at x=0, z=0, the zombie is exactly 3 blocks out and the corner
        // entity about 3.54 (2.5 on both axes), so a round limit that includes 3 is expected, not
        // a box.
        Game game = play("spawn zombie 3 64 0", "spawn corner 2.5 64 2.5", "sneak on");
        assertEquals(class_1269.field_5812, use(game, class_1268.field_5808));
        class_1293 curse = game.entities.get("zombie").method_6112(TempestHammer.TEMPEST_CURSE_EFFECT);
        assertEquals(40, curse.duration);
        assertEquals(0, curse.amplifier);
        assertFalse(cursed(game.entities.get("corner")));
        assertFalse(cursed(game.player));
        // Expects a long, which is the only type class_2487.method_10537 accepts.
        assertEquals(900L, customData(game.hammer).get("CurseCooldown"));
        assertEquals(List.of("action bar: [aqua] Tempest Curse cast! Targets will receive levitation when cursed time ends."),
                game.player.messages);
        assertEquals(32, game.world.events.get("particle field_23956"));
        assertEquals(1, game.world.events.get("sound field_49924"));
    }

    @Test
    void castOnCooldownFailsWithTheSecondsLeft() {
        Game game = play("sneak on", "use main", "tick 100");
        game.player.messages.clear();
        assertEquals(class_1269.field_5814, use(game, class_1268.field_5808));
        // Cast at the start, then 100 ticks: 900 - 100 = 800 ticks left, which is 40 seconds at 20
        // ticks a second.
        assertEquals(List.of("action bar: [red] Tempest Curse on cooldown for 40 seconds"), game.player.messages);
    }

    @Test
    void castOnTheClientSucceedsAndLeavesAllToTheServer() {
        // A client world built directly: use is expected to report success while setting no
        // cooldown, curse or message.
        class_1937 client = new class_1937(true);
        class_1657 player = new class_1657(client, 0, 64, 0);
        class_1309 zombie = new class_1309(client, 1, 64, 0);
        player.inventory[0] = new class_1799(TempestHammer.TempestHammer_ITEM);
        player.sneaking = true;
        assertEquals(class_1269.field_5812,
                TempestHammer.TempestHammer_ITEM.method_7836(client, player, class_1268.field_5808));
        assertFalse(onCooldown(player.inventory[0]));
        assertFalse(cursed(zombie));
        assertTrue(player.messages.isEmpty());
    }

    @Test
    void useWithoutSneakingOrFromTheOffHandPasses() {
        Game standing = play("spawn zombie 2 64 0");
        assertEquals(class_1269.field_5811, use(standing, class_1268.field_5808));
        Game offHand = play("spawn zombie 2 64 0", "sneak on", "slot 40");
        assertEquals(class_1269.field_5811, use(offHand, class_1268.field_5810));
        for (Game game : List.of(standing, offHand)) {
            assertFalse(onCooldown(game.hammer));
            assertFalse(cursed(game.entities.get("zombie")));
        }
    }

    @Test
    void curseEndsInLevitationTenTicksLongerForEachHit() {
        // The hits land after the curse's first tick and 39 more ticks finish its 40; levitation
        // reads 35, that is 15 plus 10 for each of the two hits.
        Game game = play("spawn zombie 2 64 0", "sneak on", "use main", "sneak off", "tick 1", "attack zombie",
                "attack zombie", "tick 39");
        class_1309 zombie = game.entities.get("zombie");
        assertFalse(cursed(zombie));
        class_1293 levitation = zombie.method_6112(class_1294.field_5902);
        assertEquals(35, levitation.duration);
        assertEquals(9, levitation.amplifier);
        assertEquals(2, game.world.events.get("sound field_19167"));
        assertEquals(1, game.world.events.get("sound field_14572"));
    }

    @Test
    void hitsCountOnlyOnceTheCurseHasTickedAndTheNextCurseStartsFromZero() {
        // The first hit comes before the curse has ticked and is not counted, giving 15 + 10 = 25;
        // after 1 + 39 + 860 = 900 ticks the cooldown is over and a curse with no hits gives the
        // base 15.
        Game game = play("spawn zombie 2 64 0", "sneak on", "use main", "sneak off", "attack zombie", "tick 1",
                "attack zombie", "tick 39");
        class_1309 zombie = game.entities.get("zombie");
        assertEquals(25, zombie.method_6112(class_1294.field_5902).duration);
        play(game, "tick 860", "sneak on", "use main", "tick 40");
        assertEquals(15, zombie.method_6112(class_1294.field_5902).duration);
    }

    @Test
    void sneakAttackInTheAirBlowsEntitiesAwayFromTheTargetAndLiftsTheAttacker() {
        // The target is at x=2: near, 3 blocks past it, is pushed +2.0 along x, and far, 7 blocks
        // past it, is untouched; the attacker falling at -0.5 is lifted to 1.2 and not pushed
        // sideways.
        Game game = play("spawn zombie 2 64 0", "spawn near 5 64 0", "spawn far 9 64 0", "sneak on", "air -0.5",
                "attack zombie");
        assertEquals(2.0, game.entities.get("near").velocity.field_1352, 1e-9);
        assertEquals(0.0, game.entities.get("far").velocity.lengthSquared());
        assertEquals(0.0, game.player.velocity.field_1352);
        assertEquals(1.2, game.player.velocity.field_1351, 1e-9);
        assertTrue(game.player.field_6037);
        assertEquals(1, game.world.events.get("sound field_49784"));
    }

    @Test
    void gustReachesFiveBlocksFromTheTargetAndLiftsOnlyAnAttackerFallingOrSlow() {
        // edge is exactly 5 blocks from the target and is pushed; corner is 4 and 4 away, about
        // 5.66, and is not, so the reach is round and includes 5.
        Game game = play("spawn zombie 2 64 0", "spawn edge 7 64 0", "spawn corner 6 64 4", "sneak on",
                "attack zombie");
        assertEquals(2.0, game.entities.get("edge").velocity.field_1352, 1e-9);
        assertEquals(0.0, game.entities.get("corner").velocity.lengthSquared());
        // Without air the vertical velocity stays 0, and rising at 0.1 it stays 0.1; only the
        // falling case above is lifted.
        assertEquals(0.0, game.player.velocity.field_1351);
        play(game, "air 0.1", "attack zombie");
        assertEquals(0.1, game.player.velocity.field_1351);
    }

    @Test
    void gustNeedsSneakingAndTheHammerInTheMainHand() {
        Game standing = play("spawn zombie 2 64 0", "spawn near 5 64 0", "air -0.5", "attack zombie");
        Game emptyHanded = play("spawn zombie 2 64 0", "spawn near 5 64 0", "sneak on", "air -0.5", "select 1",
                "attack zombie");
        for (Game game : List.of(standing, emptyHanded)) {
            assertEquals(0.0, game.entities.get("near").velocity.lengthSquared());
            assertEquals(-0.5, game.player.velocity.field_1351);
        }
    }

    @Test
    void tooltipShowsTheCooldownLineOnlyWhileTheStackHoldsACooldown() {
        Game game = play();
        assertTrue(tooltip(game).contains("[green] ◆ Passive: Speed I while held"));
        assertFalse(tooltip(game).contains(COOLDOWN_LINE));
        play(game, "sneak on", "use main");
        assertTrue(tooltip(game).contains(COOLDOWN_LINE));
    }

    private static List<String> tooltip(Game game) {
        List<class_2561> lines = new ArrayList<>();
        // Fresh context and type objects are passed, and the lines are compared as strings through
        // class_2561.toString.
        game.hammer.method_7909().appendTooltip(game.hammer, new class_1792.class_9635(), lines, new class_1836());
        return lines.stream().map(Object::toString).toList();
    }
}
