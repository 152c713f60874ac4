/*
 * Intercepts class_1144's play at HEAD. When every exclusion check passes, it cancels the call and
 * hands a CentredSound wrapper of the same sound to method_4873 instead.
 */
package gg.welvevo.music.mixin;

import org.spongepowered.asm.mixin.Mixin;

/** During cinema, positional non-music sounds are replayed centred on the listener instead. */
@Mixin(net.minecraft.class_1144.class)
public abstract class FilmStereoMixin {
    /**
     * Static, so the first-centring log line is written once for the whole run across all
     * instances.
     */
    private static boolean logged;

    @org.spongepowered.asm.mixin.injection.Inject(method = "play(Lnet/minecraft/client/sound/SoundInstance;)V",
        at = @org.spongepowered.asm.mixin.injection.At("HEAD"), cancellable = true, require = 0)
    private void welvevo$centre(net.minecraft.class_1113 sound, org.spongepowered.asm.mixin.injection.callback.CallbackInfo ci) {
        try {
            // Skipping CentredSound keeps a replayed wrapper from being wrapped again if it passes
            // through this hook.
            if (sound == null || sound instanceof gg.welvevo.music.CentredSound) return;               // already centred
            if (sound.method_4787()) return;                                                             // relative to the listener
            if (sound.method_4777() == net.minecraft.class_1113.class_1114.field_5478) return;           // no attenuation
            if (sound.method_4774() == net.minecraft.class_3419.field_15253) return;                     // music
            // Cinema is tested after the cheap per-sound checks, so most sounds return before it
            // is called.
            if (!gg.welvevo.music.WelvevoMusic.cinema(net.minecraft.class_310.method_1551())) return;
            // near-silent sounds are left as they are
            if (sound instanceof AbstractSoundInstanceAccessor a && a.welvevo$volume() < 0.05f) return;
            // Cancel comes before the replay, so the positional original never starts. A Throwable
            // after this line still leaves it cancelled.
            ci.cancel();
            if (!logged) { logged = true; gg.welvevo.music.WelvevoMusic.LOG.info(
                "[music] WELVEVO_FILM_STEREO first={} (film sounds centred)", sound.method_4775()); }
            ((net.minecraft.class_1144) (Object) this).method_4873(gg.welvevo.music.CentredSound.of(sound));
        } catch (Throwable ignored) {}
    }
}
