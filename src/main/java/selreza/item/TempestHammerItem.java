/*
 * Defines the hammer item and its abilities: a held-speed buff, a sneaking main-hand curse on a
 * cooldown, a wind knockback burst, a tooltip and constant block-related answers. The cooldown
 * lives in the stack's custom data compound as an absolute world tick under one key.
 * castTempestCurse writes it, inventoryTick deletes it once world time reaches it, and
 * appendTooltip shows a warning while it exists. The curse itself only applies the effect
 * registered in TempestHammer. The levitation payoff happens in TempestCurseEffect when that
 * effect's remaining duration reaches one tick.
 */
package selreza.item;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import net.minecraft.class_9886;

import selreza.TempestHammer;

public class TempestHammerItem extends class_1792 {

    /**
     * Both values are handed to the settings in the constructor, so they only take effect through
     * the superclass.
     */
    private static final float EXTRA_DAMAGE = 6.0f;
    private static final float ATTACK_SPEED = -3.6f;
    /**
     * Names the long entry holding the world tick at which the curse may be cast again, not a
     * remaining count.
     */
    private static final String CURSE_COOLDOWN_KEY = "CurseCooldown";
    /**
     * At 20 ticks a second this is the 45 seconds the tooltip states.
     */
    private static final int CURSE_COOLDOWN_TICKS = 900; // 45 sekúnd
    private static final int CURSE_DURATION_TICKS = 40; // 2 sekundy
    /**
     * Used both as the half-width of the search box and as the squared-distance bound, so the area
     * actually hit is a sphere of radius 3.
     */
    private static final double CURSE_RADIUS = 3.0;
    private static final double WIND_BURST_RADIUS = 5.0;
    private static final double WIND_BURST_FORCE = 2.0;

    /**
     * The damage and speed values are attached to the settings before the superclass constructor
     * receives them.
     */
    public TempestHammerItem(class_1792.class_1793 settings) {
        super(settings.method_67190(class_9886.field_52588, EXTRA_DAMAGE, ATTACK_SPEED));
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        return true; // Enchantment glow effect
    }

    /**
     * Builds a new stack from this item alone; nothing sets a cooldown entry on it here.
     */
    @Override
    public class_1799 method_7854() {
        // The item settings already handle the damage and speed
        return new class_1799(this);
    }

    /**
     * Runs only on the server and only for players. It keeps the speed buff alive while the hammer
     * is in hand and clears an expired cooldown entry so the tooltip warning goes away.
     */
    public void inventoryTick(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        // The == checks compare object identity, so only that exact stack in the hand counts.
        if (!world.field_9236 && entity instanceof class_1657 player) {
            // Passive Speed I while holding
            // The selected hotbar slot = main hand, Slot 40 = off hand
            if (selected && player.method_5998(class_1268.field_5808) == stack ||
                    slot == 40 && player.method_5998(class_1268.field_5810) == stack) {
                // Lasts 40 ticks and is re-applied on each call while held, so it stays up while
                // the hammer is in hand and ends within 2 seconds of putting it away.
                player.method_6092(new class_1293(
                        class_1294.field_5904,
                        40, // 2 sekundy
                        0, // Speed I (level 0 = I)
                        true, // ambient
                        false, // showParticles
                        false // showIcon
                ));
            }

            // Check and clear cooldowns
            class_2487 nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
            // Example: a cast at tick 1000 stores 1900; from tick 1900 on, the key is removed.
            if (nbt.method_10545(CURSE_COOLDOWN_KEY)) {
                // A missing or non-long value falls back to 0, which any world time reaches, so
                // such an entry is cleared at once.
                long cooldownEnd = nbt.method_10537(CURSE_COOLDOWN_KEY).orElse(0L);
                if (world.method_8510() >= cooldownEnd) {
                    nbt.method_10551(CURSE_COOLDOWN_KEY);
                    // The edited compound is written back to the stack, so later reads no longer
                    // see the key.
                    stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
                }
            }
        }
    }

    /**
     * Only a sneaking player using the main hand reaches the curse. Every other use returns
     * field_5811 without doing anything.
     */
    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        // Shift + Right Click = Tempest Curse
        if (user.method_5715() && hand == class_1268.field_5808) {
            return castTempestCurse(world, user, stack);
        }

        return class_1269.field_5811;
    }

    /**
     * On the client it returns field_5812 at once, before any cooldown check. On the server it
     * checks the cooldown, stores a new one, draws the radius ring and applies the curse.
     */
    private class_1269 castTempestCurse(class_1937 world, class_1657 caster, class_1799 stack) {
        if (world.field_9236) {
            return class_1269.field_5812;
        }

        // Check cooldown
        class_2487 nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
        if (nbt.method_10545(CURSE_COOLDOWN_KEY)) {
            long cooldownEnd = nbt.method_10537(CURSE_COOLDOWN_KEY).orElse(0L);
            // Integer division drops partial seconds. With the end at 1900 and the time at 1885,
            // this gives 0, so the cast goes ahead even though inventoryTick would not yet have
            // cleared the key.
            long remainingSeconds = (cooldownEnd - world.method_8510()) / 20;
            if (remainingSeconds > 0) {
                caster.method_7353(
                        class_2561.method_43470("Tempest Curse on cooldown for " + remainingSeconds + " seconds")
                                .method_27692(class_124.field_1061),
                        true);
                // Nothing else changes on this path: no new cooldown, no particles, no curse.
                return class_1269.field_5814;
            }
        }

        // Set cooldown
        nbt.method_10544(CURSE_COOLDOWN_KEY, world.method_8510() + CURSE_COOLDOWN_TICKS);
        // The cooldown is stored before targets are searched, so a cast that finds no one still
        // spends it.
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));

        // Cast the curse on nearby enemies
        class_3218 serverWorld = (class_3218) world;
        class_243 casterPos = caster.method_19538();

        // Visual effect around caster
        for (int i = 0; i < 32; i++) {
            // Thirty-two points spaced 11.25 degrees apart trace the 3-block circle just above the
            // caster's feet.
            double angle = (i / 32.0) * 2 * Math.PI;
            double x = casterPos.field_1352 + CURSE_RADIUS * Math.cos(angle);
            double z = casterPos.field_1350 + CURSE_RADIUS * Math.sin(angle);
            // Particle ring marking the curse radius
            serverWorld.method_65096(class_2398.field_23956, x, casterPos.field_1351 + 0.1, z, 1, 0, 0, 0, 0);
        }

        // Find and curse all enemies in range
        class_238 searchBox = new class_238(casterPos.method_1023(CURSE_RADIUS, CURSE_RADIUS, CURSE_RADIUS),
                casterPos.method_1031(CURSE_RADIUS, CURSE_RADIUS, CURSE_RADIUS));
        // Only the caster is excluded, so other players are cursed too. Example: an entity offset
        // by (2, 0, 2) has a squared distance of 8 and is hit. One at (2, 0, 2.5) gives 10.25 and
        // is skipped, even though it lies inside the box.
        List<class_1309> entities = world.method_8390(class_1309.class, searchBox,
                entity -> entity != caster && entity.method_5707(casterPos) <= CURSE_RADIUS * CURSE_RADIUS);

        for (class_1309 entity : entities) {
            // Forty ticks at amplifier 0. TempestCurseEffect then counts hits through
            // onEntityDamaged and, at one tick left, applies levitation lasting 15 ticks plus 10
            // per hit.
            entity.method_6092(new class_1293(
                    TempestHammer.TEMPEST_CURSE_EFFECT,
                    CURSE_DURATION_TICKS,
                    0));
        }

        // Sound effect
        world.method_43128(null, caster.method_23317(), caster.method_23318(), caster.method_23321(),
                class_3417.field_49924, class_3419.field_15248, 1.0f, 1.2f);

        // Sent after every successful server-side cast, even when no entity was in range.
        caster.method_7353(
                class_2561.method_43470("Tempest Curse cast! Targets will receive levitation when cursed time ends.")
                        .method_27692(class_124.field_1075),
                true);

        // Matches what the client side returns at the top, so both sides report the same value for
        // a successful cast.
        return class_1269.field_5812;
    }

    /**
     * Creates a wind burst around the target that knocks back players/mobs
     * and launches the player upward if they're in the air.
     */
    public void performWindBurst(class_1937 world, class_1657 user, class_1309 target) {
        // Nothing here runs on the client, so the cast to the server world below holds.
        if (world.field_9236)
            return;

        class_3218 serverWorld = (class_3218) world;
        class_243 hitPos = target.method_19538();

        // Check if player is in the air and apply upward lift
        boolean playerInAir = !user.method_24828() && user.method_18798().field_1351 < 0.1;
        // True when the user is off the ground and moving upward slower than 0.1, which includes
        // falling.
        if (playerInAir) {
            // Launch player upward with wind
            class_243 playerVel = user.method_18798();
            double liftForce = 1.2; // Upward force
            // Downward speed is discarded before the lift is added. Falling at -0.5 gives 1.2,
            // while rising at 0.05 gives 1.25; horizontal speed is kept.
            user.method_18800(playerVel.field_1352, Math.max(playerVel.field_1351, 0) + liftForce,
                    playerVel.field_1350);
            user.field_6037 = true;

            // Create dramatic wind particle effect at player's feet
            class_243 playerPos = user.method_19538();
            // Twenty particles at random points within 2 blocks of the user's feet, each given a
            // downward push.
            for (int i = 0; i < 20; i++) {
                double angle = Math.random() * 2 * Math.PI;
                double radius = Math.random() * 2.0;
                double x = playerPos.field_1352 + radius * Math.cos(angle);
                double z = playerPos.field_1350 + radius * Math.sin(angle);
                serverWorld.method_65096(class_2398.field_47494, x, playerPos.field_1351, z, 1,
                        0, -0.3, 0, 0.15);
            }
        }

        // Find all entities in radius and apply wind knockback
        class_238 searchBox = new class_238(hitPos.method_1023(WIND_BURST_RADIUS, WIND_BURST_RADIUS, WIND_BURST_RADIUS),
                hitPos.method_1031(WIND_BURST_RADIUS, WIND_BURST_RADIUS, WIND_BURST_RADIUS));
        // Same box-then-sphere filter as the curse, with radius 5. The user is excluded, but the
        // target itself is not.
        List<class_1309> entities = world.method_8390(class_1309.class, searchBox,
                entity -> entity != user
                        && entity.method_5707(hitPos) <= WIND_BURST_RADIUS * WIND_BURST_RADIUS);

        // The unit direction includes height, so an entity well above or below the epicenter gets
        // small horizontal parts. One directly overhead gets 0 for both.
        for (class_1309 entity : entities) {
            // Calculate direction from epicenter to entity
            class_243 direction = entity.method_19538().method_1020(hitPos).method_1029();

            // Apply knockback force
            entity.method_6005(WIND_BURST_FORCE, -direction.field_1352, -direction.field_1350);
        }

        // Create wind burst visual effect
        for (int i = 0; i < 50; i++) {
            // Fifty particles at random points inside a 5-block disk, raised one block above the
            // epicenter.
            double angle = Math.random() * 2 * Math.PI;
            double radius = Math.random() * WIND_BURST_RADIUS;
            double x = hitPos.field_1352 + radius * Math.cos(angle);
            double z = hitPos.field_1350 + radius * Math.sin(angle);
            serverWorld.method_65096(class_2398.field_47494, x, hitPos.field_1351 + 1, z, 1, 0, 0.5, 0, 0.1);
        }

        // Sound
        world.method_43128(null, hitPos.field_1352, hitPos.field_1351, hitPos.field_1350,
                class_3417.field_49784, class_3419.field_15248, 1.0f, 0.8f);
    }

    /**
     * Lists fixed ability text, then adds the warning whenever the cooldown key is present,
     * whatever its value. The "0.75s + 0.5s per hit" line matches TempestCurseEffect's 15 ticks
     * plus 10 per hit. Example: 3 hits give 45 ticks, or 2.25 seconds.
     */
    public void appendTooltip(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip,
            class_1836 type) {
        tooltip.add(class_2561.method_43473());
        tooltip.add(class_2561.method_43470("A powerful wind-forged weapon that commands").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43470("the tempest's fury in battle.").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43473());
        tooltip.add(class_2561.method_43470("✦ Abilities ✦").method_27695(class_124.field_1065, class_124.field_1067));
        tooltip.add(class_2561.method_43470("◆ Passive: Speed I while held").method_27692(class_124.field_1060));
        tooltip.add(class_2561.method_43470("  Swift as the wind into battle").method_27692(class_124.field_1077));
        tooltip.add(class_2561.method_43470("◆ Wind Gust: Shift + Left Click enemy").method_27692(class_124.field_1078));
        tooltip.add(class_2561.method_43470("  Knocks back nearby foes with wind").method_27692(class_124.field_1075));
        tooltip.add(class_2561.method_43470("  Grants upward flight when used in air").method_27692(class_124.field_1075));
        tooltip.add(class_2561.method_43470("◆ Tempest Curse: Shift + Right Click").method_27692(class_124.field_1061));
        tooltip.add(class_2561.method_43470("  Curses foes in 3 block radius").method_27692(class_124.field_1079));
        tooltip.add(class_2561.method_43470("  White runes swirl for 2 seconds").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43470("  Applies Levitation X for 0.75s + 0.5s per hit").method_27692(class_124.field_1079));
        tooltip.add(class_2561.method_43470("  45 second cooldown").method_27692(class_124.field_1054));

        // Show cooldown status
        class_2487 nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
        // The key lingers until inventoryTick sees the world time reach its end, so the warning
        // can show for a moment after a cast is possible again.
        if (nbt.method_10545(CURSE_COOLDOWN_KEY)) {
            tooltip.add(class_2561.method_43473());
            tooltip.add(class_2561.method_43470("⚠ Tempest Curse on cooldown")
                    .method_27695(class_124.field_1061, class_124.field_1056));
        }
    }

    /**
     * Returns true for every block state without looking at it.
     */
    @Override
    public boolean method_58405(class_1799 stack, class_2680 state) {
        return true;
    }

    /**
     * Every block state gets the same 8.0, whatever the stack or block.
     */
    @Override
    public float method_58404(class_1799 stack, class_2680 state) {
        return 8.0F;
    }
}
