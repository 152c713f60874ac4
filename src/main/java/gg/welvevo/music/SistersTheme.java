package gg.welvevo.music;

import net.minecraft.class_1101;
import net.minecraft.class_1113;
import net.minecraft.class_310;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_5819;

/**
 * Maison music: plays the Maison tracks in rotation while inside, fading in on
 * start and fading out when leaving.
 */
public final class SistersTheme extends class_1101 {
    /**
     * 0.0125 per tick from 0.001 takes 80 ticks, 4 seconds, to reach full volume.
     */
    static final float FADE_IN = 0.0125f;   // 4 seconds to fade in
    /**
     * 1/60 per tick takes 60 ticks, 3 seconds, from full volume to silence.
     */
    static final float FADE_OUT = 1f / 60f; // 3 seconds to fade out
    /**
     * Only one Maison track is tracked at a time. next is its position in the rotation.
     */
    private static SistersTheme current;
    private static int next;
    private boolean leaving;

    private final long born = System.currentTimeMillis();

    private SistersTheme(class_3414 track) {
        super(track, class_3419.field_15253, class_5819.method_43047());
        this.field_5446 = false; // no repeat
        this.field_5451 = 0;
        this.field_18936 = true;
        this.field_5440 = class_1113.class_1114.field_5478; // no attenuation
        this.field_5442 = 0.001F; // starts almost silent, then fades in
    }

    @Override
    public boolean method_4785() {
        return true;
    }

    @Override
    public void method_16896() {
        if (leaving) {
            field_5442 -= FADE_OUT;
            // Clamped before marking done, so the volume never goes below zero.
            if (field_5442 <= 0) {
                field_5442 = 0;
                method_24876(); // marks it done, the sound manager removes it
            }
        } else if (field_5442 < 1) {
            field_5442 = Math.min(1, field_5442 + FADE_IN);
        }
    }

    /**
     * Starts the next track, or keeps the current one (cancelling a fade-out) if it
     * is still playing or was started less than three seconds ago.
     */
    public static void play(class_310 mc) {
        // The 3 second window keeps a repeat call from starting a second track before the sound
        // manager reports this one as playing.
        if (current != null && !current.method_4793()
                && (mc.method_1483().method_4877(current)
                || System.currentTimeMillis() - current.born < 3000)) {
            current.leaving = false; // fading out: come back
            return;
        }
        // The index wraps: with three tracks, next = 4 picks the second track.
        class_3414 t = WelvevoMusic.MAISON_TRACKS[next % WelvevoMusic.MAISON_TRACKS.length];
        next++;
        current = new SistersTheme(t);
        mc.method_1483().method_4873(current);
        WelvevoMusic.note("maison-sisters-theme in");
        WelvevoMusic.LOG.info("[music] WELVEVO_MAISON_TRACK {}", t.method_14833());
    }

    public static void fadeOut() {
        // Only the first call starts a fade; calls while already fading or done have no effect.
        if (current != null && !current.method_4793() && !current.leaving) {
            current.leaving = true;
            next = 0; // the next visit starts the rotation from the first track
            WelvevoMusic.note("maison-sisters-theme out");
        }
    }

    /**
     * Stops the current track at once, without fading.
     */
    public static void stopNow(class_310 mc) {
        if (current != null && !current.method_4793()) {
            mc.method_1483().method_4870(current);
            // Also marked done, so play() does not keep it on its next call.
            current.method_24876();
        }
        // Cleared in every case, so the next play() starts a fresh track.
        current = null;
    }

    public static boolean audible(class_310 mc) {
        // Requires the sound manager to report it playing; the 3 second start window does not
        // count here.
        return current != null && !current.method_4793() && mc.method_1483().method_4877(current);
    }

}
