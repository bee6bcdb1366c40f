/*
 * An empty mixin on class_1309 that injects nothing.
 */
package selreza.mixin;

import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_1309.class)
public class StatusEffectInstanceMixin {
}
