// Stand-in for Minecraft's component types (class_9334): the custom-data type, itself the key.
package net.minecraft;

public final class class_9334<T> {
    public static final class_9334<class_9279> field_49628 = new class_9334<>();
}
