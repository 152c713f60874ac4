/*
 * Two head hooks on class_897 both ask WelvevoMusic.cinema on every call, so labels vanish as soon
 * as cinema starts and return when it ends, with no state kept here.
 */
package gg.welvevo.music.mixin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;

/** No entity name labels during cinema. */
@Mixin(net.minecraft.class_897.class)
public abstract class FilmLabelMixin {
    /**
     * Forcing false at HEAD skips the original hasLabel test entirely while cinema is on.
     */
    @Inject(method = "hasLabel", at = @At("HEAD"), cancellable = true, require = 0)
    private void welvevo$noLabelInFilm(net.minecraft.class_1297 entity, org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable<Boolean> cir) {
        // Any Throwable from the cinema check is swallowed, and the original test then runs as
        // normal.
        try { if (gg.welvevo.music.WelvevoMusic.cinema(net.minecraft.class_310.method_1551())) cir.setReturnValue(false); }
        catch (Throwable ignored) {}
    }

    /** Also skips drawing a label that was already decided on. */
    @Inject(method = "renderLabelIfPresent", at = @At("HEAD"), cancellable = true, require = 0)
    private void welvevo$noLabelDrawInFilm(net.minecraft.class_1297 entity, net.minecraft.class_2561 text,
                                             net.minecraft.class_4587 matrices, net.minecraft.class_4597 vcp, int light, float tickDelta,
                                             org.spongepowered.asm.mixin.injection.callback.CallbackInfo ci) {
        // Cancelling at HEAD drops this draw call even when hasLabel already returned true before
        // cinema began.
        try { if (gg.welvevo.music.WelvevoMusic.cinema(net.minecraft.class_310.method_1551())) ci.cancel(); }
        catch (Throwable ignored) {}
    }
}
