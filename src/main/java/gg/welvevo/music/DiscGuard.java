package gg.welvevo.music;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.class_1113;
import net.minecraft.class_243;
import net.minecraft.class_310;

/**
 * Tracks jukebox disc sounds so the playlist can pause while one is audible near
 * the player.
 */
public final class DiscGuard {
    /**
     * Kill switch for the disc handling (-Dwelvevo.music.test.noFix).
     */
    public static final boolean FIX = !Boolean.getBoolean("welvevo.music.test.noFix");
    /**
     * Self-test mode (-Dwelvevo.music.test.discs): tracked discs are not pruned by
     * the sound manager's is-playing check.
     */
    static final boolean TEST = Boolean.getBoolean("welvevo.music.test.discs");
    /**
     * Distance within which an attenuated disc counts as audible.
     */
    static final double HEAR = 64;
    /**
     * Every access synchronizes on the list itself.
     */
    private static final List<class_1113> JUKEBOX = new ArrayList<>();
    /**
     * Makes the "already off" and "not found" messages appear only once. Switching the option off
     * is logged every time it happens.
     */
    private static boolean imChecked;

    private DiscGuard() {
    }

    /**
     * True for music disc sounds (path starting with music_disc.).
     */
    public static boolean isDisc(class_1113 s) {
        try {
            return s != null && s.method_4775().method_12832().startsWith("music_disc.");
        } catch (Throwable t) {
            return false; // a broken sound must not bring anything down
        }
    }

    /**
     * Records a started jukebox sound.
     */
    public static void jukeboxStarted(class_1113 s) {
        // Checked again on every disc start, so the option is switched off again if it has been
        // turned back on.
        ensureInfiniteMusicDoesNotPause();
        if (!FIX) return;
        synchronized (JUKEBOX) {
            JUKEBOX.add(s);
        }
        WelvevoMusic.LOG.info("[music] WELVEVO_MUSIC_DISC jukebox {} dist={}", s.method_4775(), dist(s));
    }

    /**
     * Forgets a disc sound stopped by the self-test.
     */
    public static void testStopped(class_1113 s) {
        synchronized (JUKEBOX) {
            JUKEBOX.remove(s);
        }
    }

    /**
     * The first tracked disc that is audible: unattenuated, or closer than
     * {@link #HEAR}; null if there is none.
     */
    public static class_1113 audibleDisc(class_310 mc) {
        if (!FIX) return null;
        synchronized (JUKEBOX) {
            if (JUKEBOX.isEmpty()) return null;
            // Entries the sound manager no longer plays are dropped only here. In test mode only
            // testStopped and clear remove them.
            if (!TEST) JUKEBOX.removeIf(s -> !mc.method_1483().method_4877(s));
            for (var s : JUKEBOX)
                if (s.method_4777() == class_1113.class_1114.field_5478
                        || dist(s) < HEAR)
                    return s;
            return null;
        }
    }

    /**
     * Forgets all tracked discs.
     */
    public static void clear() {
        synchronized (JUKEBOX) {
            JUKEBOX.clear();
        }
    }

    static double dist(class_1113 s) {
        class_310 mc = class_310.method_1551();
        // Without a camera the distance is 0, so every tracked disc counts as audible.
        if (mc.field_1773 == null || mc.field_1773.method_19418() == null) return 0; // no camera
        class_243 c = mc.field_1773.method_19418().method_19326();
        // Rounded to one decimal for the log, for example 12.34 becomes 12.3.
        return Math.round(c.method_1022(new class_243(s.method_4784(), s.method_4779(), s.method_4778())) * 10) / 10.0;
    }

    /**
     * Switches off Infinite Music's own pause for disc music, since the nearby-disc
     * rule here replaces it.
     */
    public static void ensureInfiniteMusicDoesNotPause() {
        if (!FIX) return;
        try {
            Object cfg = Class.forName("dev.plasticstraw.inf_music.InfiniteMusic").getField("CONFIG").get(null);
            Field f = cfg.getClass().getField("pauseForDiscMusic");
            if (f.getBoolean(cfg)) {
                f.setBoolean(cfg, false);
                WelvevoMusic.LOG.info("[music] WELVEVO_MUSIC_IM_DISC_PAUSE off (our own nearby-disc rule instead)");
            } else if (!imChecked) {
                WelvevoMusic.LOG.info("[music] WELVEVO_MUSIC_IM_DISC_PAUSE already off");
            }
        } catch (Throwable t) {
            if (!imChecked)
                WelvevoMusic.LOG.info("[music] WELVEVO_MUSIC_IM_DISC_PAUSE not found ({})", t.toString());
        }
        // Set even on failure, so the "not found" message is logged only once.
        imChecked = true;
    }

    /**
     * Short call-site trace for the log: up to three frames. Frames whose method name
     * contains '$' are kept, except the stop logger; other Minecraft, JDK and
     * DiscGuard frames are skipped.
     */
    public static String caller() {
        try {
            // A '$' in the method name keeps the frame even inside a net.minecraft class. Only the
            // stop logger itself is dropped.
            return StackWalker.getInstance().walk(fr -> fr
                    .filter(f -> f.getMethodName().contains("$")
                            ? !f.getMethodName().contains("welvevo$logStop")
                            : !f.getClassName().startsWith("net.minecraft.")
                              && !f.getClassName().startsWith("java.")
                              && !f.getClassName().startsWith("gg.welvevo.music.DiscGuard"))
                    .map(f -> f.getClassName().substring(f.getClassName().lastIndexOf('.') + 1) + "." + f.getMethodName())
                    .limit(3).collect(Collectors.joining(" < ")));
        } catch (Throwable t) {
            return "?";
        }
    }
}
