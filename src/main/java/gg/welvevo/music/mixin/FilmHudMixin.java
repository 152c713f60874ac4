package gg.welvevo.music.mixin;

import net.minecraft.class_329;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** In cinema only the overlay message and the title/subtitle are drawn; the rest of the HUD is skipped.
 *  Outside cinema the battle bars are drawn before the HUD. */
@Mixin(value = class_329.class, priority = 2000)
public abstract class FilmHudMixin {
    @org.spongepowered.asm.mixin.gen.Invoker("renderOverlayMessage")
    abstract void welvevo$overlay(net.minecraft.class_332 context, net.minecraft.class_9779 tickCounter);
    @org.spongepowered.asm.mixin.gen.Invoker("renderTitleAndSubtitle")
    abstract void welvevo$title(net.minecraft.class_332 context, net.minecraft.class_9779 tickCounter);

    @Inject(method = "render", at = @At("HEAD"), cancellable = true, require = 0)
    private void welvevo$filmHud(net.minecraft.class_332 context, net.minecraft.class_9779 tickCounter, CallbackInfo ci) {
        try {
            // Battle bars are drawn at the head, so the HUD renders over them.
            if (!gg.welvevo.music.WelvevoMusic.cinema(net.minecraft.class_310.method_1551())) {
                gg.welvevo.music.BattleBars.drawUnderHud(context);
                return;
            }
            gg.welvevo.music.WelvevoMusic.note("cinema-hud-hidden");
            // Drawn through the invokers, so these two still appear after the cancel below.
            welvevo$overlay(context, tickCounter);
            welvevo$title(context, tickCounter);
            // Cancelled only after both draws succeed; a throw leaves the full HUD drawn.
            ci.cancel();
        } catch (Throwable ignored) {}
    }
}
