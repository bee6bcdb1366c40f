// Stand-in for Minecraft's item (class_1792) and its settings: what an item is asked by the host.
package net.minecraft;

import java.util.List;

public class class_1792 {
    public final class_1793 settings;

    public class_1792(class_1793 settings) {
        this.settings = settings;
    }

    /**
     * Always false here, whereas Minecraft's default gives an enchanted stack a glint.
     */
    public boolean method_7886(class_1799 stack) {
        return false;
    }

    public class_1799 method_7854() {
        return new class_1799(this);
    }

    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_1269.field_5811;
    }

    public boolean method_58405(class_1799 stack, class_2680 state) {
        return false;
    }

    public float method_58404(class_1799 stack, class_2680 state) {
        return 1.0F;
    }

    public void inventoryTick(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
    }

    public void appendTooltip(class_1799 stack, class_9635 context, List<class_2561> tooltip, class_1836 type) {
    }

    @Override
    public String toString() {
        return settings.key == null ? "empty" : settings.key.value().toString();
    }

    public static class class_1793 {
        public int maxCount = 64;
        public class_5321<class_1792> key;
        public class_9886 swordMaterial;
        public float attackDamage;
        public float attackSpeed;

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public class_1793 method_63686(class_5321<class_1792> key) {
            this.key = key;
            return this;
        }

        public class_1793 method_67190(class_9886 material, float attackDamage, float attackSpeed) {
            this.swordMaterial = material;
            this.attackDamage = attackDamage;
            this.attackSpeed = attackSpeed;
            return this;
        }
    }

    public static class class_9635 {
    }
}
