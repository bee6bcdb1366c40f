// Stand-in for Minecraft's block state (class_2680): the mod only passes it on.
package net.minecraft;

public class class_2680 {
}
