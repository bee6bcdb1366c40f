package selreza.effect;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_4081;

import selreza.TempestHammer;

/**
 * Per-entity state lives in two static maps keyed by UUID and shared across all worlds. An entry
 * is created on the first server tick of the curse and removed only in onEffectEnd.
 */
public class TempestCurseEffect extends class_1291 {
    private static final int BASE_LEVITATION_DURATION_TICKS = 15; // 0.75 seconds
    private static final int LEVITATION_LEVEL = 9; // Level X = level 9
    private static final Map<UUID, Integer> hitCounters = new HashMap<>();
    private static final Map<UUID, Boolean> curseTriggered = new HashMap<>();

    public TempestCurseEffect() {
        super(class_4081.field_18272, 0xE0E0E0); // White color
    }

    /**
     * Returning true keeps the effect active after each tick.
     */
    @Override
    public boolean method_5572(class_3218 world, class_1309 entity, int amplifier) {
        tick(entity);
        return true;
    }

    /**
     * Always true, so method_5572 runs on every tick the effect is active.
     */
    @Override
    public boolean method_5552(int duration, int amplifier) {
        return true;
    }

    /**
     * Called every tick while the effect is active. Displays swirling white rune
     * particles around the entity.
     */
    public void tick(class_1309 entity) {
        // Only the server tracks hits and ends the curse; client ticks stop here.
        if (entity.method_37908().field_9236)
            return;

        UUID entityId = entity.method_5667();

        // Initialize hit counter if not present
        if (!hitCounters.containsKey(entityId)) {
            // onEntityDamaged counts hits only for UUIDs present in this map, so hits taken before
            // the first server tick of the curse are not counted.
            hitCounters.put(entityId, 0);
        }

        // Check if the curse end has already been handled
        boolean wasTriggered = curseTriggered.getOrDefault(entityId, false);

        // Check if the curse is about to expire
        if (entity.method_6059(TempestHammer.TEMPEST_CURSE_EFFECT)) {
            class_1293 instance = entity.method_6112(TempestHammer.TEMPEST_CURSE_EFFECT);
            // Duration 1 is the last tick before the effect runs out. The flag makes the trigger
            // fire only once per curse.
            if (instance != null && instance.method_5584() == 1 && !wasTriggered) {
                // Mark as triggered and apply levitation
                curseTriggered.put(entityId, true);
                onEffectEnd(entity);
                return; // Don't spawn particles this tick
            }
        }

        // Ring centre sits 0.5 blocks above the entity's height.
        if (entity.method_37908() instanceof class_3218 serverWorld) {
            // Spawn persistent swirling rune particles around the entity
            // Particles spawn every 3 ticks for a subtle but continuous effect
            if (entity.method_37908().method_8510() % 3 == 0) {
                // Create multiple orbiting particle rings at different heights
                class_243 entityPos = entity.method_19538().method_1031(0, entity.method_17682() + 0.5, 0);
                // The entity id shifts the phase so curses on different entities don't swirl in
                // step; e.g. world time 300 and id 12 give time 46.8.
                double time = (entity.method_37908().method_8510() + entity.method_5628()) * 0.15;

                // Primary inner ring - swirling white runes
                for (int i = 0; i < 3; i++) {
                    // Three particles 120 degrees apart; the radius pulses between 0.7 and 1.3
                    // blocks.
                    double angle = time + (i * Math.PI * 2.0 / 3.0);
                    double radius = 1.0 + 0.3 * Math.sin(time * 1.2); // Gentle pulsing
                    double x = entityPos.field_1352 + radius * Math.cos(angle);
                    double z = entityPos.field_1350 + radius * Math.sin(angle);
                    double y = entityPos.field_1351 + 0.2 * Math.sin(time * 1.5 + i); // Vertical bobbing

                    serverWorld.method_65096(class_2398.field_47494, x, y, z, 1, 0.0, 0.1, 0.0, 0.02);
                }

                // Secondary counter-rotating ring
                for (int i = 0; i < 2; i++) {
                    // Two particles on opposite sides turning the other way; the radius stays
                    // between 0.35 and 0.65.
                    double angle = -time * 1.0 + (i * Math.PI); // Counter-rotate
                    double radius = 0.5 + 0.15 * Math.cos(time * 2.0);
                    double x = entityPos.field_1352 + radius * Math.cos(angle);
                    double z = entityPos.field_1350 + radius * Math.sin(angle);
                    double y = entityPos.field_1351 + 0.3 + 0.15 * Math.cos(time * 2.5 + i);

                    serverWorld.method_65096(class_2398.field_23956, x, y, z, 1, 0.0, 0.03, 0.0, 0.008);
                }

                // Add spiraling vertical runes
                if (entity.method_37908().method_8510() % 8 == 0) {
                    // This block is nested inside the every-3-ticks check, so it runs only when
                    // world time is a multiple of 24.
                    double spiralAngle = time * 2.5;
                    double spiralRadius = 0.6;
                    double spiralX = entityPos.field_1352 + spiralRadius * Math.cos(spiralAngle);
                    double spiralZ = entityPos.field_1350 + spiralRadius * Math.sin(spiralAngle);
                    // time % 2.5 places the rune between 0 and 2.5 blocks above the ring centre.
                    double spiralY = entityPos.field_1351 + (time % 2.5); // Rise upward

                    serverWorld.method_65096(class_2398.field_11204, spiralX, spiralY, spiralZ,
                            1, 0.0, 0.05, 0.0, 0.015);
                }

                // Add occasional sparkle
                if (entity.method_37908().method_8510() % 15 == 0) {
                    // Also nested in the 3-tick check, but 15 is a multiple of 3, so it still
                    // fires every 15 ticks.
                    double sparkX = entityPos.field_1352 + (Math.random() - 0.5) * 1.5;
                    double sparkZ = entityPos.field_1350 + (Math.random() - 0.5) * 1.5;
                    double sparkY = entityPos.field_1351 + Math.random() * 1.2;

                    serverWorld.method_65096(class_2398.field_11207, sparkX, sparkY, sparkZ,
                            1, 0.0, 0.08, 0.0, 0.03);
                }
            }
        }
    }

    /**
     * Called when the effect ends. Applies levitation based on number of hits
     * received.
     */
    public void onEffectEnd(class_1309 entity) {
        // Server only; the cast below relies on a non-client world being a class_3218.
        if (entity.method_37908().field_9236)
            return;

        class_3218 serverWorld = (class_3218) entity.method_37908();
        UUID entityId = entity.method_5667();

        // Calculate levitation duration: base 15 ticks + 0.5 seconds per hit
        int hitCount = hitCounters.getOrDefault(entityId, 0);
        // 15 ticks plus 10 per counted hit, e.g. 3 hits give 45 ticks (2.25 s). Amplifier 9
        // displays as level X.
        int totalLevitationDuration = BASE_LEVITATION_DURATION_TICKS + (hitCount * 10); // 10 ticks = 0.5 seconds

        // Apply Levitation X effect
        entity.method_6092(new class_1293(class_1294.field_5902, totalLevitationDuration,
                LEVITATION_LEVEL));

        // Spawn dramatic particle explosion when curse breaks
        class_243 entityPos = entity.method_19538();

        // Massive swirling vortex
        for (int i = 0; i < 50; i++) {
            // 50 particles 7.2 degrees apart. Every 3rd adds a second particle (17 in all) and
            // every 5th a third (10).
            double angle = (i / 50.0) * 2 * Math.PI;
            double radius = 1.0 + Math.random() * 2.0;
            double x = entityPos.field_1352 + radius * Math.cos(angle);
            double z = entityPos.field_1350 + radius * Math.sin(angle);
            double y = entityPos.field_1351 + Math.random() * 3.0;

            serverWorld.method_65096(class_2398.field_47494, x, y, z, 1,
                    (Math.random() - 0.5) * 0.8, Math.random() * 0.8 + 0.3, (Math.random() - 0.5) * 0.8, 0.15);

            // Extra particles for a magical glow
            if (i % 3 == 0) {
                serverWorld.method_65096(class_2398.field_23956, x, y, z, 1,
                        (Math.random() - 0.5) * 0.6, Math.random() * 0.6 + 0.2, (Math.random() - 0.5) * 0.6, 0.1);
            }

            // Add rune-like bursts
            if (i % 5 == 0) {
                serverWorld.method_65096(class_2398.field_11204, x, y, z, 1,
                        (Math.random() - 0.5) * 0.4, Math.random() * 0.4 + 0.15, (Math.random() - 0.5) * 0.4, 0.08);
            }
        }

        // Add particles shooting upward around the center
        for (int i = 0; i < 20; i++) {
            double x = entityPos.field_1352 + (Math.random() - 0.5) * 3.0;
            double z = entityPos.field_1350 + (Math.random() - 0.5) * 3.0;
            double y = entityPos.field_1351 + Math.random() * 1.0;

            serverWorld.method_65096(class_2398.field_11207, x, y, z, 1,
                    0.0, 0.5, 0.0, 0.2);
        }

        // Add rings of particles on the ground (like a shockwave)
        for (int ring = 0; ring < 3; ring++) {
            // Three rings of 12 particles, 30 degrees apart, at radii 1.0, 1.5 and 2.0 just above
            // the feet.
            for (int i = 0; i < 12; i++) {
                double angle = (i / 12.0) * 2 * Math.PI;
                double radius = 1.0 + ring * 0.5;
                double x = entityPos.field_1352 + radius * Math.cos(angle);
                double z = entityPos.field_1350 + radius * Math.sin(angle);

                serverWorld.method_65096(class_2398.field_11227, x, entityPos.field_1351 + 0.1, z, 1,
                        0.0, 0.0, 0.0, 0.0);
            }
        }

        // Play powerful release sound
        entity.method_37908().method_43128(null, entityPos.field_1352, entityPos.field_1351, entityPos.field_1350,
                class_3417.field_49924,
                class_3419.field_15251, 1.5f, 0.7f);

        // Add a majestic secondary sound
        entity.method_37908().method_43128(null, entityPos.field_1352, entityPos.field_1351, entityPos.field_1350,
                class_3417.field_14572,
                class_3419.field_15251, 0.8f, 1.5f);

        // Clean up tracking data
        hitCounters.remove(entityId);
        // Clearing both entries lets a later curse on the same entity start from zero hits and
        // trigger again.
        curseTriggered.remove(entityId);
    }

    /**
     * Called when an entity takes damage while cursed. Increments the hit counter
     * and spawns particle effect.
     */
    public static void onEntityDamaged(class_1309 entity) {
        // Entities without a counter are ignored: never cursed, not yet ticked by the curse, or
        // already ended.
        UUID entityId = entity.method_5667();
        if (hitCounters.containsKey(entityId)) {
            int currentCount = hitCounters.get(entityId);
            hitCounters.put(entityId, currentCount + 1);

            // Spawn particles at the middle of the entity
            if (entity.method_37908() instanceof class_3218 serverWorld) {
                // Bursts at half the entity's height.
                class_243 hitPos = entity.method_19538().method_1031(0, entity.method_17682() / 2.0f, 0);

                // Magical rune burst
                serverWorld.method_65096(class_2398.field_11205, hitPos.field_1352, hitPos.field_1351,
                        hitPos.field_1350, 8, 0.4, 0.4, 0.4, 0.15);

                // Swirling white energy
                serverWorld.method_65096(class_2398.field_47494, hitPos.field_1352, hitPos.field_1351,
                        hitPos.field_1350, 3, 0.3, 0.3, 0.3, 0.1);

                // Extra sparkle
                serverWorld.method_65096(class_2398.field_11207, hitPos.field_1352, hitPos.field_1351,
                        hitPos.field_1350, 2, 0.2, 0.2, 0.2, 0.08);

                // Add a soft magical sound
                entity.method_37908().method_43128(null, hitPos.field_1352, hitPos.field_1351, hitPos.field_1350,
                        class_3417.field_19167,
                        class_3419.field_15251, 0.3f, 1.8f);
            }
        }
    }
}
