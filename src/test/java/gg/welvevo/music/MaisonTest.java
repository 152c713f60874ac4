/*
 * Follows the Maison theme through entering, leaving and entering the house again in one test,
 * counting ticks to find where each change happens. A roof above the player is what makes the
 * player inside; with no roof command, open sky counts as outside. The theme's state outlives each
 * client start, so stopTheTheme clears it after every test.
 */
package gg.welvevo.music;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1144;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The Maison theme: debounced inside, rotation, fades, and the tracker paused while it is audible. */
class MaisonTest {
    @Test
    void themePlaysInsideInRotationAndFadesOut() throws Exception {
        Game.start();
        // The player stands at 0 100 80 while the 200 ticks pass and only then steps to 0 100 0,
        // so the inside count starts from here.
        Game.run("world welvevo:maison", "pos 0 100 80", "roof 110", "tick 200", "pos 0 100 0");
        // 29 ticks inside are not enough; the single tick that follows is the 30th, and it starts
        // the track.
        assertFalse(Game.run("tick 29").contains("WELVEVO_MAISON_TRACK"));
        String out = Game.run("tick", "tick 10", "playing");
        assertTrue(out.contains("WELVEVO_MAISON_TRACK welvevo_music:maison_"), out);
        // The 10 extra ticks leave the first track fading in, at 0.13.
        assertTrue(out.contains(" music 0.13"), out); // fading in

        out = Game.run("pos 0 100 80", "tick 31", "playing");
        // After 31 ticks outside, the theme is logged as going out.
        assertTrue(out.contains("maison-sisters-theme out"), out);
        out = Game.run("tick 20", "playing");
        assertTrue(out.contains("welvevo_music:maison_"), out); // still audible: the tracker waits
        assertFalse(out.contains("welvevo_music:overworld"), out);
        out = Game.run("tick 40", "playing");
        assertTrue(out.contains("welvevo_music:overworld music"), out);
        assertFalse(out.contains("maison_"), out);

        out = Game.run("pos 0 100 0", "tick 30");
        assertTrue(out.contains("WELVEVO_MAISON_TRACK welvevo_music:maison_sisters"), out);
        Thread.sleep(3000); // a track is kept for its first three seconds
        // LENGTH ticks after the kept first seconds, the rotation moves on from maison_sisters to
        // maison_hall.
        assertTrue(Game.run("tick " + class_1144.LENGTH).contains("WELVEVO_MAISON_TRACK welvevo_music:maison_hall"));
    }

    @AfterEach
    void stopTheTheme() {
        SistersTheme.stopNow(Game.mc()); // the theme outlives the client: one JVM stands for several starts
    }

    @Test
    void openSkyIsOutside() {
        Game.start();
        // There is no roof command here, so open sky at 0 100 0 never logs maison-inside.
        assertFalse(Game.run("world minecraft:overworld", "tick", "world welvevo:maison_2", "pos 0 100 0", "tick 100").contains("maison-inside"));
    }
}
