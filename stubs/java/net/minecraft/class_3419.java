// Stand-in for Minecraft's sound category (class_3419): only the constants the mod uses.
package net.minecraft;

public enum class_3419 {
    field_15248, field_15251
}
