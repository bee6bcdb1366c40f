// Stand-in for the game: a server world with a player holding the mod's hammer, acted out from one command a
// line on standard input. The loader stand-in starts it through the class loader that holds the mod.
package standin.game;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public class Game {
    public static final class_2960 HAMMER = class_2960.method_60655("tempest-hammer-stormsmith",
            "tempest_hammer_stormsmith");
    public final class_3218 world = new class_3218();
    public final class_1657 player = new class_1657(world, 0, 64, 0);
    public final class_1799 hammer = new class_1799(class_7923.field_41178.entries.get(HAMMER));
    public final Map<String, class_1309> entities = new LinkedHashMap<>();
    private final PrintStream out;

    public Game(PrintStream out) {
        this.out = out;
        entities.put("player", player);
        player.inventory[0] = hammer;
    }

    public static void main(String[] args) {
        Game game = new Game(System.out);
        new BufferedReader(new InputStreamReader(System.in)).lines().forEach(game::command);
    }

    /** Acts out one command; a line it can't read gets one line saying so. */
    public void command(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            switch (words[0]) {
                case "spawn" -> entities.put(words[1], new class_1309(world, Double.parseDouble(words[2]),
                        Double.parseDouble(words[3]), Double.parseDouble(words[4])));
                case "sneak" -> player.sneaking = choose(words[1], "on", "off");
                // Leaving the ground is set here by hand, with the given upward speed and the two
                // horizontal speeds kept, instead of coming from movement and collision as in the
                // game.
                case "air" -> {
                    player.onGround = false;
                    player.method_18800(player.velocity.field_1352, Double.parseDouble(words[1]),
                            player.velocity.field_1350);
                }
                case "ground" -> {
                    player.onGround = true;
                    player.method_18800(player.velocity.field_1352, 0, player.velocity.field_1350);
                }
                case "select" -> player.selectedSlot = slot(words[1], 8);
                case "slot" -> {
                    int to = slot(words[1], 40);
                    player.inventory[Arrays.asList(player.inventory).indexOf(hammer)] = null;
                    player.inventory[to] = hammer;
                }
                case "use" -> {
                    class_1268 hand = choose(words[1], "main", "off") ? class_1268.field_5808 : class_1268.field_5810;
                    out.println("use " + words[1] + ": "
                            + player.method_5998(hand).method_7909().method_7836(world, player, hand));
                }
                case "attack" -> player.attack(entity(words[1]));
                // Time passes only when this command asks, n ticks at once, not about twenty times
                // a second as on a real server; the copy keeps the loop sound if a tick changes
                // world.entities.
                case "tick" -> {
                    for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                        world.time++;
                        for (class_1297 entity : List.copyOf(world.entities)) {
                            ((class_1309) entity).tick();
                        }
                    }
                }
                case "item" -> item();
                case "show" -> show();
                default -> throw new IllegalArgumentException();
            }
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            out.println("can't read: " + line);
        }
    }

    private static boolean choose(String word, String yes, String no) {
        if (!word.equals(yes) && !word.equals(no)) {
            throw new IllegalArgumentException(word);
        }
        return word.equals(yes);
    }

    /** 0 to max; 40, the off hand, too where max is 40. */
    private static int slot(String word, int max) {
        int slot = Integer.parseInt(word);
        // Numbers 36 to 39, the armor slots in the game's own inventory numbering, are refused, so
        // the hammer can move only to a main slot or to the off hand (40).
        if (slot < 0 || slot > max || slot > 35 && slot < 40) {
            throw new IllegalArgumentException(word);
        }
        return slot;
    }

    private class_1309 entity(String name) {
        if (!entities.containsKey(name)) {
            throw new IllegalArgumentException(name);
        }
        return entities.get(name);
    }

    private void item() {
        class_1792 item = hammer.method_7909();
        class_1792.class_1793 settings = item.settings;
        out.println("combat tab: " + ItemGroupEvents.entries(class_7706.field_40202));
        out.println("max stack " + settings.maxCount + ", glint " + item.method_7886(hammer) + ", default stack "
                + item.method_7854().method_7909());
        out.println("sword of " + settings.swordMaterial + ", attack damage +" + settings.attackDamage
                + ", attack speed " + settings.attackSpeed);
        out.println("mining speed " + item.method_58404(hammer, new class_2680()) + ", right tool "
                + item.method_58405(hammer, new class_2680()));
        class_1799 held = player.method_5998(class_1268.field_5808);
        List<class_2561> tooltip = new ArrayList<>();
        held.method_7909().appendTooltip(held, new class_1792.class_9635(), tooltip, new class_1836());
        out.println("tooltip of the main hand:");
        tooltip.forEach(text -> out.println("  " + text));
    }

    private void show() {
        entities.forEach((name, entity) -> out.println(name + " at " + entity.position + ", velocity "
                + entity.velocity + ", effects " + entity.effects()));
        player.messages.forEach(message -> out.println("player's " + message));
        player.messages.clear();
        out.println("hammer's custom data: " + hammer.method_58695(class_9334.field_49628, class_9279.field_49302));
        out.println("particles and sounds: " + world.events);
        world.events.clear();
    }
}
