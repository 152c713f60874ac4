package gg.welvevo.music;

import java.util.Set;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3414;
import net.minecraft.class_3532;
import net.minecraft.class_5195;
import net.minecraft.class_6880;
import net.minecraft.class_8113;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Client entry point: logs the music setup and applies both one-off config changes at start.
 */
public final class WelvevoMusic implements ClientModInitializer {
    public static final Logger LOG = LoggerFactory.getLogger("welvevo_music");

    /**
     * The main playlist.
     */
    public static final class_3414 OVERWORLD = class_3414
            .method_47908(class_2960.method_60655("welvevo_music", "overworld"));
    /**
     * Delay between songs: 200 to 1200 ticks.
     */
    public static final class_5195 OVERWORLD_MUSIC =
            new class_5195(class_6880.method_40223(OVERWORLD), 200, 1200, false);
    /**
     * Dimensions where the main playlist plays.
     */
    static final Set<String> OURS = Set.of(
            "minecraft:overworld", "welvevo:island", "welvevo:plots", "welvevo:private",
            "welvevo:resource", "welvevo:safari", "welvevo:training", "welvevo:events");

    /**
     * The only dimension with its own track.
     */
    public static final String STARFALL_DIM = "welvevo:starfall";
    public static final class_3414 STARFALL = class_3414
            .method_47908(class_2960.method_60655("welvevo_music", "starfall"));
    /**
     * Delay between songs: 20 to 200 ticks.
     */
    public static final class_5195 STARFALL_MUSIC =
            new class_5195(class_6880.method_40223(STARFALL), 20, 200, false);

    /**
     * Menu music.
     */
    public static final class_3414 MENU =
            class_3414.method_47908(class_2960.method_60655("welvevo_music", "menu"));
    /**
     * Delay between songs: 20 to 600 ticks.
     */
    public static final class_5195 MENU_MUSIC =
            new class_5195(class_6880.method_40223(MENU), 20, 600, false);

    public static boolean starfall(class_1937 w) {
        // Exact match on the dimension id. Starfall is not in OURS, so the main playlist never
        // plays there.
        return w != null && STARFALL_DIM.equals(w.method_27983().method_29177().toString());
    }

    /**
     * Boss dimensions: the playlist stays silent under their music.
     */
    static final Set<String> BOSS = Set.of("welvevo:tower", "welvevo:arena", "cobblemonraiddens:raid_dimension");
    private static String lastLogged = "";
    /**
     * First track of the Maison rotation.
     */
    public static final class_3414 MAISON_SISTERS =
            class_3414.method_47908(class_2960.method_60655("welvevo_music", "maison_sisters"));

    /**
     * True while the camera is on a display entity other than the player.
     */
    public static boolean cinema(class_310 mc) {
        class_1297 cam = mc.method_1560();
        // Without a player this is always false, and so is a camera on the player itself.
        return mc.field_1724 != null && cam != null && cam != mc.field_1724
                && cam instanceof class_8113;
    }

    /**
     * Maison tracks, played in rotation.
     */
    public static final class_3414[] MAISON_TRACKS = {
            MAISON_SISTERS,
            class_3414.method_47908(class_2960.method_60655("welvevo_music", "maison_hall")),
            class_3414.method_47908(class_2960.method_60655("welvevo_music", "maison_salon")),
    };
    /**
     * Debounced state: inside is the accepted answer, and flip counts consecutive ticks that
     * disagree with it.
     */
    private static boolean inside;
    private static int flip;

    /**
     * Whether the player is inside the Maison building, judged by position in a
     * welvevo:maison* dimension and by a roof above the head. A change is only
     * taken after it has held for 30 ticks in a row.
     */
    public static boolean maisonInside(class_310 mc) {
        class_1937 w = mc.field_1687;
        if (w == null || mc.field_1724 == null
                || !w.method_27983().method_29177().toString().startsWith("welvevo:maison")) {
            // Leaving the Maison dimensions resets the state, so a new visit always starts as
            // outside.
            inside = false;
            flip = 0;
            return false;
        }
        double x = mc.field_1724.method_23317(), y = mc.field_1724.method_23318(), z = mc.field_1724.method_23321();
        // Building bounds; the door line moves out a little once inside (hysteresis),
        // and the highest block above must be over the player's eyes.
        double door = inside ? 72.5 : 71;
        // The heightmap top at the player's column must be more than one block above eye height,
        // so open sky inside the bounds counts as outside.
        boolean raw = y > 98 && y < 160 && z < door && Math.abs(x) <= 92 && z >= -26
                && w.method_8624(class_2902.class_2903.field_13197, class_3532.method_15357(x),
                class_3532.method_15357(z)) > mc.field_1724.method_23320() + 1;
        if (raw != inside) {
            // A single agreeing tick resets the count, so only an unbroken run of 30 changes the
            // answer.
            if (++flip >= 30) { // about 1.5 seconds
                inside = raw;
                flip = 0;
            }
        } else {
            flip = 0;
        }
        return inside;
    }

    @Override
    public void onInitializeClient() {
        LOG.info("[music] WELVEVO_MUSIC_READY playlist={} in {} ; {} only in {} ; menu={} ; silent under boss music in {}",
                OVERWORLD.method_14833(), OURS, STARFALL.method_14833(), STARFALL_DIM, MENU.method_14833(), BOSS);
        // Also run at start, not only when a disc begins.
        DiscGuard.ensureInfiniteMusicDoesNotPause();
        EnchantBookFix.once();
    }

    /**
     * Whether the world is one where the main playlist plays.
     */
    public static boolean ours(class_1937 w) {
        return w != null && OURS.contains(w.method_27983().method_29177().toString());
    }

    /**
     * Whether the sound id is one of our voice lines: all of welvevo_npc and
     * welvevo_maison, welvevo_shop barnaby.* and welvevo_maisonintro mi.*.
     */
    public static boolean isVoice(class_2960 id) {
        String ns = id.method_12836();
        // && binds tighter than ||, so each prefix check applies only to its own namespace.
        return "welvevo_npc".equals(ns)
                || "welvevo_shop".equals(ns) && id.method_12832().startsWith("barnaby.")
                || "welvevo_maison".equals(ns)
                || "welvevo_maisonintro".equals(ns) && id.method_12832().startsWith("mi.");
    }

    /**
     * Whether the world is a boss dimension.
     */
    public static boolean boss(class_1937 w) {
        return w != null && BOSS.contains(w.method_27983().method_29177().toString());
    }

    /**
     * Logs the music mode, only when it changes.
     */
    public static void note(String where) {
        // Only repeats in a row are suppressed: A, B, A logs three times. The argument must not be
        // null.
        if (!where.equals(lastLogged)) {
            lastLogged = where;
            LOG.info("[music] WELVEVO_MUSIC_MODE {}", where);
        }
    }
}
