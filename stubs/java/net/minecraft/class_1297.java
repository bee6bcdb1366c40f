// Stand-in for Minecraft's entity (class_1297): its world, id, position, velocity and flags.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    private static int nextId;
    private final class_1937 world;
    private final UUID uuid = UUID.randomUUID();
    private final int id = nextId++;
    public class_243 position;
    public class_243 velocity = new class_243(0, 0, 0);
    public boolean field_6037;
    public boolean onGround = true;
    public boolean sneaking;

    /** The entity joins the world's entities. */
    public class_1297(class_1937 world, double x, double y, double z) {
        this.world = world;
        this.position = new class_243(x, y, z);
        world.entities.add(this);
    }

    public class_1937 method_37908() {
        return world;
    }

    public UUID method_5667() {
        return uuid;
    }

    public int method_5628() {
        return id;
    }

    public class_243 method_19538() {
        return position;
    }

    public double method_23317() {
        return position.field_1352;
    }

    public double method_23318() {
        return position.field_1351;
    }

    public double method_23321() {
        return position.field_1350;
    }

    /**
     * Every entity is 1.8 tall in this stub; in Minecraft the height depends on the entity's type
     * and pose.
     */
    public float method_17682() {
        return 1.8F;
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18800(double x, double y, double z) {
        velocity = new class_243(x, y, z);
    }

    public boolean method_24828() {
        return onGround;
    }

    public boolean method_5715() {
        return sneaking;
    }

    public double method_5707(class_243 point) {
        return position.method_1020(point).lengthSquared();
    }
}
