// Stand-in for Minecraft's tooltip type (class_1836): the mod only passes it on.
package net.minecraft;

public class class_1836 {
}
