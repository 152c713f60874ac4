// Stand-in for the server's onboarding mod's BattleIntroClient (it can't be had here): the battle intro's clock and
// its letterbox bars switch, set as that mod sets them.
package gg.welvevo.onboarding.maison;

public class BattleIntroClient {
    /** When the intro started (ms), negative while it is not running. */
    private static long start = -1;
    private static boolean barsOn;
    /** When the bars were last switched (ms, nanoTime based), negative when no slide is under way. */
    private static long barsAt = -1;

    public static void intro(boolean running) {
        start = running ? System.currentTimeMillis() : -1;
    }

    public static void bars(boolean on) {
        barsOn = on;
        barsAt = System.nanoTime() / 1_000_000L;
    }
}
