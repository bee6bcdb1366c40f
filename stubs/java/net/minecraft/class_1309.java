// Stand-in for Minecraft's living entity (class_1309): its effects, knockback, damage and the host's effect tick.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    private final Map<class_6880<class_1291>, class_1293> effects = new LinkedHashMap<>();

    public class_1309(class_1937 world, double x, double y, double z) {
        super(world, x, y, z);
    }

    public boolean method_6059(class_6880<class_1291> effect) {
        return effects.containsKey(effect);
    }

    public class_1293 method_6112(class_6880<class_1291> effect) {
        return effects.get(effect);
    }

    /** A new instance replaces the one of the same effect. */
    public boolean method_6092(class_1293 instance) {
        effects.put(instance.effect, instance);
        return true;
    }

    public Collection<class_1293> effects() {
        return effects.values();
    }

    /** Pushes against (x, z) with the given strength; with (0, 0), in a random direction. */
    public void method_6005(double strength, double x, double z) {
        if (x == 0 && z == 0) {
            double angle = Math.random() * 2 * Math.PI;
            x = Math.cos(angle);
            z = Math.sin(angle);
        }
        class_243 push = new class_243(x, 0, z).method_1029();
        method_18800(velocity.field_1352 - push.field_1352 * strength, velocity.field_1351,
                velocity.field_1350 - push.field_1350 * strength);
    }

    public boolean damage(class_3218 world, class_1282 source, float amount) {
        return true;
    }

    /**
     * One game tick: each effect that asks for it is updated while its duration is above 0, then
     * its duration drops by one, and at 0 it is removed.
     */
    public void tick() {
        for (class_1293 instance : new ArrayList<>(effects.values())) {
            class_1291 effect = instance.effect.value();
            if (instance.duration > 0 && effect.method_5552(instance.duration, instance.amplifier)) {
                effect.method_5572((class_3218) method_37908(), this, instance.amplifier);
            }
            if (--instance.duration <= 0) {
                effects.remove(instance.effect, instance);
            }
        }
    }
}
