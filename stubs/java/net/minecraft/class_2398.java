// Stand-in for Minecraft's particle types (class_2398): only the constants the mod uses.
package net.minecraft;

public enum class_2398 {
    field_23956, field_11204, field_11205, field_11207, field_11227, field_47494
}
