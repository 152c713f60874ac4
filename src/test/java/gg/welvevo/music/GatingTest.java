/*
 * Checks when the mod lets the music tracker play: overlays and muted volume hold it back, the
 * starfall and boss worlds change what plays, and a jukebox or backpack disc in range pauses it.
 * Every test starts from overworld music already playing after 200 ticks, so each assertion shows
 * a change from that state. Most tests send commands to the client in this JVM through Game. The
 * last two launch a separate JVM so a system property is set before the mod starts. count is also
 * used by CinemaTest to count log lines.
 */
package gg.welvevo.music;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;

import net.minecraft.class_3417;
import net.p3pp3rf1y.sophisticatedcore.upgrades.jukebox.StorageSoundHandler;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Music gating (MusicTrackerMixin) and the disc guard, the song log and backpack discs that it rests on. */
class GatingTest {
    /**
     * The overworld playlist's line in the output of "playing", with its category.
     */
    private static final String OURS = "welvevo_music:overworld music";

    @BeforeEach
    void playing() {
        Game.start();
        Game.run("world minecraft:overworld", "tick 200");
        // Fails the setup, rather than a test, when the baseline music has not started.
        assertTrue(Game.run("playing").contains(OURS));
    }

    @Test
    void overlayHoldsTheTracker() {
        Game.start();
        Game.run("overlay on", "world welvevo:island", "tick 3000");
        // Even 3000 ticks on the island produce nothing while the overlay is on; once it is off,
        // 1300 ticks bring the overworld music back.
        assertEquals("", Game.run("playing"));
        Game.run("overlay off", "tick 1300");
        assertTrue(Game.run("playing").contains(OURS));
    }

    @Test
    void mutedStopsOnceUntilRaised() {
        String out = Game.run("volume master 0", "tick 2000", "playing");
        // Exactly one stop line over 2000 muted ticks shows that the song is stopped once, not on
        // every tick.
        assertEquals(1, count(out, "WELVEVO_MUSIC_STOPPED welvevo_music:overworld"), out);
        assertFalse(out.contains(OURS), out);
        Game.run("volume master 1", "volume music 0", "tick 100");
        // Zero music volume alone also keeps the tracker silent, even with master back at 1.
        assertEquals("", Game.run("playing"));
        Game.run("volume music 0.5", "tick 1300");
        assertTrue(Game.run("playing").contains(OURS));
    }

    @Test
    void starfallStopsTheOtherSide() {
        String out = Game.run("world welvevo:starfall", "tick 200", "playing");
        assertTrue(out.contains("WELVEVO_MUSIC_STOPPED welvevo_music:overworld"), out);
        assertTrue(out.contains("welvevo_music:starfall music"), out);
        out = Game.run("world welvevo:island", "tick", "playing");
        // Leaving starfall is logged, and its track is gone after a single tick.
        assertTrue(out.contains("WELVEVO_MUSIC_MODE starfall-left"), out);
        assertFalse(out.contains("welvevo_music:starfall music"), out);
    }

    @Test
    void bossWorldStaysSilent() {
        String out = Game.run("world welvevo:tower", "tick 30000", "playing");
        assertTrue(out.contains("WELVEVO_MUSIC_MODE boss-silence welvevo:tower"), out);
        assertFalse(out.contains(" music "), out);
    }

    @Test
    void audibleDiscPausesOnceAndMusicComesBack() {
        String out = Game.run("disc 10", "tick 100", "playing");
        // A disc 10 blocks away is reported with its distance, and the line notes that the
        // overworld song was still playing when the disc started.
        assertTrue(out.contains("WELVEVO_MUSIC_DISC jukebox minecraft:music_disc.cat dist=10.0"), out);
        assertTrue(out.contains("prev_still_playing=true prev=welvevo_music:overworld"), out);
        // The stop names the tracker class class_1142 and happens only once.
        assertEquals(1, count(out, "WELVEVO_MUSIC_STOPPED welvevo_music:overworld by class_1142"), out);
        assertFalse(out.contains(OURS), out);
        assertTrue(Game.run("disc stop", "tick 1300", "playing").contains(OURS));
    }

    @Test
    void discsAtOrPast64BlocksDoNotPause() {
        // At 64 blocks the music keeps playing, while 63.9 stops it within one tick, so only
        // distances below 64 pause it.
        Game.run("disc 64", "tick 100");
        assertTrue(Game.run("playing").contains(OURS));
        Game.run("disc stop", "disc 63.9", "tick");
        assertFalse(Game.run("playing").contains(OURS));
    }

    @Test
    void backpackDiscsPlayOnlyOnPlayers() {
        String out = Game.run("backpack minecraft:zombie", "playing");
        // On a zombie the backpack disc is logged as muted and is never played as a record sound.
        assertTrue(out.contains("WELVEVO_MUSIC_DISC backpack-muted minecraft:music_disc.ward on minecraft:zombie"), out);
        assertFalse(out.contains("music_disc.ward record"), out);
        out = Game.run("backpack player", "playing");
        assertTrue(out.contains("WELVEVO_MUSIC_DISC backpack-player Player minecraft:music_disc.ward"), out);
        assertTrue(out.contains("music_disc.ward record"), out);
        Game.run("backpack stop");
        // Calls the backpack handler directly with a random storage id and entity id -1; no entity
        // matches, so the log shows ? in its place and the disc stays muted.
        out = Game.capture(() -> StorageSoundHandler.playStorageSound(class_3417.field_14838.comp_349(), UUID.randomUUID(), -1));
        assertTrue(out.contains("WELVEVO_MUSIC_DISC backpack-muted minecraft:music_disc.ward on ?"), out);
    }

    @Test
    void withoutTheFixNothingIsTracked() throws Exception {
        // In a JVM with welvevo.music.test.noFix=true, a disc at 5 blocks logs no disc line and no
        // Infinite Music pause change, and the overworld music keeps playing.
        String out = Game.launch("welvevo.music.test.noFix=true", "world minecraft:overworld", "tick 200", "disc 5", "tick",
                "playing");
        assertFalse(out.contains("WELVEVO_MUSIC_DISC"), out);
        assertFalse(out.contains("WELVEVO_MUSIC_IM_DISC_PAUSE"), out);
        assertTrue(out.contains(OURS), out);
    }

    @Test
    void selfTestRunsItsSteps() throws Exception {
        // With welvevo.music.test.discs=true the mod runs its own disc self test within these 5000
        // ticks. Each step must appear in the log, though their order is not checked, and no line
        // may contain failed.
        String out = Game.launch("welvevo.music.test.discs=true", "world minecraft:overworld", "tick 5000");
        for (String step : new String[] {"armed", "far_disc_started", "far_disc_stopped", "backpack_disc_sent",
                "backpack_disc_stopped", "near_disc_started", "near_disc_stopped", "done"})
            assertTrue(out.contains("WELVEVO_MUSIC_TEST " + step), out);
        assertFalse(out.contains("failed"), out);
        assertTrue(out.contains("WELVEVO_MUSIC_TEST resumed new_song=true"), out);
    }

    static int count(String s, String part) {
        // Limit -1 keeps trailing empty pieces, so the number of pieces minus one is the number of
        // non-overlapping matches. Splitting "a x b x" on "x" gives three pieces, so the count is
        // 2; an empty string gives one piece, so 0.
        return s.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }
}
