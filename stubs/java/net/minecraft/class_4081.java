// Stand-in for Minecraft's status effect category (class_4081): only the constants the mod uses.
package net.minecraft;

public enum class_4081 {
    field_18272
}
