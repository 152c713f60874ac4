package gg.welvevo.music.mixin;

import gg.welvevo.music.DiscGuard;
import gg.welvevo.music.WelvevoMusic;

import net.minecraft.class_1113;
import net.minecraft.class_1144;
import net.minecraft.class_310;
import net.minecraft.class_3419;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Watches song playback on the sound manager: notifies the disc guard when a
 * jukebox disc starts, logs every music/record play together with whether the
 * previous song is still playing, and logs stops of our own tracks with their
 * caller.
 */
@Mixin(value = class_1144.class, priority = 500)
public abstract class SoundManagerMixin {

    /**
     * Runs at HEAD, before the play call's own body, so the disc guard hears of a disc first. Any
     * throw is swallowed so that a guard failure never blocks the play.
     */
    @Inject(method = "play(Lnet/minecraft/client/sound/SoundInstance;)V", at = @At("HEAD"))
    private void welvevo$disc(class_1113 sound, CallbackInfo ci) {
        try {
            if (DiscGuard.isDisc(sound)) DiscGuard.jukeboxStarted(sound);
        } catch (Throwable ignored) { }
    }

    /** The last music-shaped sound seen by {@link #welvevo$logPlay}. */
    @Unique private static class_1113 welvevo$lastSong;

    /**
     * Logs every music or record sound that starts. If the previously logged
     * song is still playing, the line reports {@code prev_still_playing=true}
     * and names it, so overlapping songs show up in a grep for "[music]".
     */
    @Inject(method = "play(Lnet/minecraft/client/sound/SoundInstance;)V", at = @At("TAIL"))
    private void welvevo$logPlay(class_1113 sound, CallbackInfo ci) {
        try {
            if (sound == null) return;

            // Every music-shaped channel, not just ours.
            var cat = sound.method_4774();
            boolean musicShaped = cat == class_3419.field_15253 || cat == class_3419.field_15247;
            if (!musicShaped) return;

            // The cast through Object is the mixin way to reach the target instance, since to the
            // compiler "this" is the mixin class.
            var self = (class_1144) (Object) this;
            var prev = welvevo$lastSong;
            // Skipping the same instance keeps a replay of one sound from reporting itself as its
            // own overlap.
            boolean prevPlaying = prev != null && prev != sound && self.method_4877(prev);

            var mc = class_310.method_1551();
            // With no world loaded, the line reports "none" instead of failing.
            var world = mc.field_1687 == null
                ? "none"
                : mc.field_1687.method_27983().method_29177().toString();

            String file = sound.method_4776() == null
                ? "?" : String.valueOf(sound.method_4776().method_4767());

            WelvevoMusic.LOG.info(
                "[music] WELVEVO_MUSIC_PLAY world={} event={} file={} cat={} prev_still_playing={}{}",
                world, sound.method_4775(), file, cat.method_14840(),
                prevPlaying,
                prevPlaying ? " prev=" + prev.method_4775() : "");

            // Updated only after logging and only for music-shaped sounds, so the next play is
            // compared against the last song rather than against the sound being logged.
            welvevo$lastSong = sound;
        } catch (Throwable ignored) { /* instrumentation never disturbs a song */ }
    }

    /**
     * Logs every stop of a sound in our namespace together with its caller, so
     * the history shows who cut a song.
     */
    @Inject(method = "stop(Lnet/minecraft/client/sound/SoundInstance;)V", at = @At("HEAD"))
    private void welvevo$logStop(class_1113 sound, CallbackInfo ci) {
        try {
            if (sound == null) return;
            // Only the "welvevo_music" namespace is logged. Stops of every other sound stay
            // silent.
            if (!"welvevo_music".equals(sound.method_4775().method_12836())) return;
            WelvevoMusic.LOG.info("[music] WELVEVO_MUSIC_STOPPED {} by {}",
                sound.method_4775(), DiscGuard.caller());
        } catch (Throwable ignored) { }
    }
}
