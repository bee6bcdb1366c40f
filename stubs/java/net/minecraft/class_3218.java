// Stand-in for Minecraft's server world (class_3218): a world that records the particles it spawns.
package net.minecraft;

public class class_3218 extends class_1937 {
    public class_3218() {
        super(false);
    }

    public void method_65096(class_2398 particle, double x, double y, double z, int count, double dx, double dy,
            double dz, double speed) {
        events.merge("particle " + particle, count, Integer::sum);
    }
}
