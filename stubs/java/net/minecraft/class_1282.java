// Stand-in for Minecraft's damage source (class_1282): the mod only passes it on.
package net.minecraft;

public class class_1282 {
}
