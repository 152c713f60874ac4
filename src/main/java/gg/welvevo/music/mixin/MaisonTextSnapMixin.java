/*
 * Redirects the method_22905 scale call in two MaisonScreen text methods. A small translation is
 * applied first, and the original scale then runs unchanged.
 */
package gg.welvevo.music.mixin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;

/** Before each text row is scaled, shifts it so that its 7-unit line height lands on a whole pixel. */
@Pseudo
@Mixin(targets = "gg.welvevo.onboarding.shop.MaisonScreen", remap = false)
public abstract class MaisonTextSnapMixin {
    @org.spongepowered.asm.mixin.injection.Redirect(
        method = {"draw(Ljava/lang/String;FFFILgg/welvevo/onboarding/shop/MaisonScreen$F;Z)V",
                  "ordered(Lnet/minecraft/class_5481;FFFI)V"},
        at = @org.spongepowered.asm.mixin.injection.At(value = "INVOKE", remap = false,
            target = "Lnet/minecraft/class_4587;method_22905(FFF)V"),
        require = 0, remap = false)
    private void welvevo$snapRows(net.minecraft.class_4587 ms, float sx, float sy, float sz) {
        // Example: sy = 1.3 gives 9.1 units, rounded to 9, so delta = -0.1 and the row moves up
        // 0.1 before scaling.
        float scaled = 7f * sy;
        float delta = Math.round(scaled) - scaled;
        // The 0.5 bound only fails for NaN or scales beyond int range, where Math.round clamps;
        // such rows, and exact multiples, get no shift.
        if (delta != 0f && Math.abs(delta) <= 0.5f) ms.method_46416(0f, delta, 0f);
        // The translation is applied before this scale, so it is measured in unscaled units.
        ms.method_22905(sx, sy, sz);
    }
}
