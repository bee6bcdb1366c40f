/*
 * Hooks the start of each attack by a class_1657 player, before the attack's own logic, without
 * cancelling it. When method_5715 returns true and the target is a class_1309, it reads the stack
 * in hand field_5808. If that stack's item is TempestHammer_ITEM, it calls performWindBurst with
 * the player's world, the player and the target.
 */
package selreza.mixin;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import selreza.TempestHammer;
import selreza.item.TempestHammerItem;

@Mixin(class_1657.class)
public class PlayerEntityMixin {
    @Inject(method = "attack", at = @At("HEAD"))
    private void tempestHammer$onAttack(class_1297 target, CallbackInfo ci) {
        class_1657 player = (class_1657) (Object) this;
        // The pattern binding gives livingTarget only for class_1309 targets; any other target
        // skips the burst.
        if (player.method_5715() && target instanceof class_1309 livingTarget) {
            class_1799 mainHand = player.method_5998(class_1268.field_5808);
            // Compared by identity with the single registered item instance.
            if (mainHand.method_7909() == TempestHammer.TempestHammer_ITEM) {
                TempestHammerItem hammer = (TempestHammerItem) mainHand.method_7909();
                hammer.performWindBurst(player.method_37908(), player, livingTarget);
            }
        }
    }
}
