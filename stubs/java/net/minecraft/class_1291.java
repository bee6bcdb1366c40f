// Stand-in for Minecraft's status effect (class_1291): the two hooks the host calls each tick.
package net.minecraft;

public class class_1291 {
    public class_1291(class_4081 category, int color) {
    }

    /** Returns whether the effect stays. */
    public boolean method_5572(class_3218 world, class_1309 entity, int amplifier) {
        return true;
    }

    /** Returns whether method_5572 runs this tick. */
    public boolean method_5552(int duration, int amplifier) {
        return false;
    }
}
