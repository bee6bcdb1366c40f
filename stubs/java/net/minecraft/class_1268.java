// Stand-in for Minecraft's hand (class_1268): only the constants the mod uses.
package net.minecraft;

public enum class_1268 {
    field_5808, field_5810
}
