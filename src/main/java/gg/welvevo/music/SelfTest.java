package gg.welvevo.music;

import java.util.UUID;

import net.minecraft.class_1109;
import net.minecraft.class_1113;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3414;
import net.minecraft.class_3417;

/**
 * Disc self-test, enabled with -Dwelvevo.music.test.discs: once our song plays,
 * it starts and stops a far disc, a backpack disc and a near disc, and logs each
 * step and whether our music resumes afterwards ({@code WELVEVO_MUSIC_TEST}).
 */
public final class SelfTest {
    /**
     * -1 until armed, then counts ticks. Once past 4000 the test does nothing more.
     */
    private static int t = -1;
    private static class_1113 far, near;
    private static Object before;
    // Fixed id for the test backpack jukebox sound.
    private static final UUID BACKPACK = UUID.fromString("00000000-0000-0000-0000-00000000b4c4");

    private SelfTest() {
    }

    public static void tick(class_310 mc) {
        if (!DiscGuard.TEST || t > 4000 || mc.field_1687 == null || mc.field_1724 == null || !WelvevoMusic.ours(mc.field_1687))
            return;

        if (t < 0) {
            // Arms only when Infinite Music's current instance is one of our sounds.
            if (!(ourSong() instanceof class_1113 song) || !"welvevo_music".equals(song.method_4775().method_12836())) return;
            t = 0;
            log("armed fix=" + DiscGuard.FIX + " song=" + song.method_4775());
            log("echo " + sprRate("welvevo_shop:barnaby.greet_01") + " " + sprRate("welvevo_npc:tide.near_01") + " " + sprRate("minecraft:entity.cow.ambient")); }
        // Incremented after arming, so the first counted tick is 1.
        t++;

        // Read every tick; disc positions are offsets from the camera at their start tick.
        class_243 c = mc.field_1773.method_19418().method_19326();
        try {
            switch (t) {
                case 40 -> {
                    // A disc 120 blocks away: out of range, must not pause our music.
                    far = class_1109.method_4760(class_3417.field_23968.comp_349(),
                            c.method_1031(120, 0, 0));
                    mc.method_1483().method_4873(far);
                    log("far_disc_started dist=120");
                }
                case 240 -> {
                    log("far_disc_check");
                    // Removed by hand first, because test mode turns off the is-playing pruning in
                    // audibleDisc.
                    DiscGuard.testStopped(far);
                    mc.method_1483().method_4870(far);
                    log("far_disc_stopped");
                }
                case 300 -> {
                    // A disc from a backpack jukebox upgrade, played on the player.
                    Class.forName("net.p3pp3rf1y.sophisticatedcore.upgrades.jukebox.StorageSoundHandler")
                            .getMethod("playStorageSound", class_3414.class, UUID.class, int.class)
                            .invoke(null, class_3417.field_14838.comp_349(), BACKPACK, mc.field_1724.method_5628());
                    log("backpack_disc_sent");
                }
                case 500 -> {
                    log("backpack_disc_check");
                    Class.forName("net.p3pp3rf1y.sophisticatedcore.upgrades.jukebox.StorageSoundHandler")
                            .getMethod("stopStorageSound", UUID.class).invoke(null, BACKPACK);
                    // Test mode keeps stopped discs tracked, and this one's instance is not ours to remove.
                    DiscGuard.clear();
                    log("backpack_disc_stopped");
                }
                case 560 -> {
                    // A disc 5 blocks away: in range.
                    near = class_1109.method_4760(class_3417.field_14744.comp_349(),
                            c.method_1031(5, 0, 0));
                    mc.method_1483().method_4873(near);
                    log("near_disc_started dist=5");
                }
                case 760 -> {
                    // Resumption is detected as a different song instance from this one.
                    before = ourSong();
                    log("near_disc_check");
                    DiscGuard.testStopped(near);
                    mc.method_1483().method_4870(near);
                    log("near_disc_stopped");
                }
                case 4000 -> log("done");
                default -> {
                    // After the near disc stops, wait for a new instance of our song.
                    Object now = ourSong();
                    // Only ticks 761 to 3998 are watched. Setting t to 3999 makes the next tick
                    // 4000, which logs "done". Without a resume, "done" still comes at 4000.
                    if (t > 760 && t < 3999 && now != before && now instanceof class_1113 si
                            && "welvevo_music".equals(si.method_4775().method_12836())) {
                        log("resumed new_song=true after_ticks=" + (t - 760));
                        t = 3999;
                    }
                }
            }
        } catch (Throwable e) {
            // A failed step is logged, and ticking goes on with the next step.
            log("step " + t + " failed " + e);
        }
    }

    /** Sound Physics' rate limit for the sound id, read reflectively. */
    private static String sprRate(String id) {
        try {
            Object cfg = Class.forName("com.sonicether.soundphysics.SoundPhysicsMod").getField("SOUND_RATE_CONFIG").get(null);
            Object r = cfg.getClass().getMethod("getMaxCount", class_2960.class)
                    .invoke(cfg, class_2960.method_60654(id));
            return id + "=" + r;
        } catch (Throwable e) {
            // Reports the exception type when Sound Physics or the method is missing.
            return id + "=?" + e.getClass().getSimpleName();
        }
    }

    private static Object ourSong() {
        try {
            // The field's value itself, which may be null.
            return Class.forName("dev.plasticstraw.inf_music.InfiniteMusic").getField("musicInstance").get(null);
        } catch (Throwable e) {
            return null; // Infinite Music is missing
        }
    }

    private static void log(String m) {
        WelvevoMusic.LOG.info("[music] WELVEVO_MUSIC_TEST {}", m);
    }
}
