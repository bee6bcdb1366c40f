// Stand-in for Minecraft's box (class_238): two corners, and whether a point lies between them.
package net.minecraft;

public class class_238 {
    private final class_243 min;
    private final class_243 max;

    public class_238(class_243 min, class_243 max) {
        this.min = min;
        this.max = max;
    }

    public boolean contains(class_243 point) {
        return point.field_1352 >= min.field_1352 && point.field_1352 <= max.field_1352
                && point.field_1351 >= min.field_1351 && point.field_1351 <= max.field_1351
                && point.field_1350 >= min.field_1350 && point.field_1350 <= max.field_1350;
    }
}
