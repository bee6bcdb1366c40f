// Stand-in for Minecraft's tool materials (class_9886): only the constants the mod uses.
package net.minecraft;

public enum class_9886 {
    field_52588
}
