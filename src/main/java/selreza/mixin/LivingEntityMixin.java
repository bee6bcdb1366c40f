/*
 * Runs at the start of each damage call on a class_1309 entity, before any damage logic, and hands
 * the entity to TempestCurseEffect.onEntityDamaged when method_6059 reports TEMPEST_CURSE_EFFECT;
 * the damage itself goes ahead unchanged.
 */
package selreza.mixin;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import selreza.TempestHammer;
import selreza.effect.TempestCurseEffect;

@Mixin(class_1309.class)
public class LivingEntityMixin {
    @Inject(method = "damage", at = @At("HEAD"))
    private void tempestHammer$onDamage(class_3218 world, class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        // The double cast through Object compiles because the mixin class is not a subtype; at
        // runtime this is the target entity.
        class_1309 entity = (class_1309) (Object) this;
        if (entity.method_6059(TempestHammer.TEMPEST_CURSE_EFFECT)) {
            TempestCurseEffect.onEntityDamaged(entity);
        }
    }
}
