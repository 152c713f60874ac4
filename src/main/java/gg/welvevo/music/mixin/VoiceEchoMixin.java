package gg.welvevo.music.mixin;

import gg.welvevo.music.WelvevoMusic;

import net.minecraft.class_2960;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Keeps NPC voices dry under Sound Physics by reporting a per-sound maximum
 * count of zero for voice sounds. Pseudo-targeting makes the mixin inert while
 * the optional dependency is absent.
 */
@Pseudo
@Mixin(targets = "com.sonicether.soundphysics.config.SoundRateConfig")
public abstract class VoiceEchoMixin
{
    /**
     * With require = 0 the game still loads when Sound Physics is absent and the target method
     * does not exist.
     */
    @Inject(
        method = "getMaxCount(Lnet/minecraft/class_2960;)Ljava/lang/Integer;",
        at     = @At("HEAD"),
        cancellable = true,
        remap  = false,
        require= 0)
    private void welvevo$dryVoices
        (final class_2960                       sound,
         final CallbackInfoReturnable<Integer>  cir)
    {
        // Non-voice sounds fall through to the original lookup untouched.
        if (sound == null || !WelvevoMusic.isVoice(sound)) return;

        // Log only the first voice seen.
        if (!logged)
        {
            // Set once and never reset, so only one line appears per run.
            logged = true;
            WelvevoMusic.LOG.info(
                "[music] WELVEVO_VOICE_DRY first={} (Sound Physics skips NPC voices)",
                sound);
        }
        // This cancels the original method, so voice sounds always get 0.
        cir.setReturnValue(0);
    }

    private static boolean logged = false;
}
