// Stand-in for Minecraft's player (class_1657): its inventory, attack, messages and the host's inventory tick.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 extends class_1309 {
    /** Slots 0-35 (0-8 the hotbar) and 40, the off hand. */
    public final class_1799[] inventory = new class_1799[41];
    public int selectedSlot;
    public final List<String> messages = new ArrayList<>();

    public class_1657(class_1937 world, double x, double y, double z) {
        super(world, x, y, z);
    }

    public class_1799 method_5998(class_1268 hand) {
        class_1799 stack = inventory[hand == class_1268.field_5808 ? selectedSlot : 40];
        return stack == null ? class_1799.EMPTY : stack;
    }

    /** An attack damages a living target. */
    public void attack(class_1297 target) {
        if (target instanceof class_1309 living) {
            living.damage((class_3218) method_37908(), new class_1282(), 1.0F);
        }
    }

    public void method_7353(class_2561 message, boolean overlay) {
        messages.add((overlay ? "action bar: " : "chat: ") + message);
    }

    /** After the effects, each carried stack is ticked with its slot and whether that slot is selected. */
    @Override
    public void tick() {
        super.tick();
        for (int slot = 0; slot < inventory.length; slot++) {
            if (inventory[slot] != null) {
                inventory[slot].method_7909().inventoryTick(inventory[slot], method_37908(), this, slot,
                        slot == selectedSlot);
            }
        }
    }
}
