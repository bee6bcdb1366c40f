// Stand-in for Minecraft's sound events (class_3417): only the constants the mod uses.
package net.minecraft;

public enum class_3417 {
    field_14572, field_19167, field_49784, field_49924
}
