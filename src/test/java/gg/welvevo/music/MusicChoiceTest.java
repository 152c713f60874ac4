/*
 * Checks which music type the client picks in each world, and that the chosen playlist really
 * plays. The client is started once for the whole class, so each check switches the world itself,
 * and creditsAreKept resets the flag it sets.
 */
package gg.welvevo.music;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1143;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MusicChoiceTest {
    @BeforeAll
    static void start() {
        Game.start();
    }

    @Test
    void ourWorldPlaysThePlaylist() {
        String out = Game.run("world welvevo:island", "tick", "world minecraft:overworld", "tick 3000", "playing");
        assertTrue(out.contains("welvevo_music:overworld music 1.0 relative"), out);
        assertTrue(out.contains("WELVEVO_MUSIC_MODE playlist minecraft:overworld"), out);
    }

    @Test
    void eachWorldGetsItsMusic() {
        // method_1544 gives the music type for the current world: starfall has its own, safari and
        // the nether share the overworld's, and no world gives the menu's.
        assertSame(WelvevoMusic.STARFALL_MUSIC, typeIn("welvevo:starfall"));
        assertSame(WelvevoMusic.OVERWORLD_MUSIC, typeIn("welvevo:safari"));
        assertSame(WelvevoMusic.OVERWORLD_MUSIC, typeIn("minecraft:the_nether"));
        assertSame(WelvevoMusic.MENU_MUSIC, typeIn("none"));
        // The tower keeps the game's minecraft:music.game sound, yet GatingTest shows that it
        // stays silent there.
        assertEquals("minecraft:music.game", typeIn("welvevo:tower").method_27279().comp_349().method_14833().toString());
    }

    @Test
    void creditsAreKept() {
        Game.run("world minecraft:the_end");
        // With credits shown in the end, class_1143.field_5578 comes back unchanged; the flag is
        // cleared in finally because later tests share this client.
        Game.mc().creditsShown = true;
        try {
            assertSame(class_1143.field_5578, Game.mc().method_1544());
        } finally {
            Game.mc().creditsShown = false;
        }
    }

    private static net.minecraft.class_5195 typeIn(String world) {
        Game.run("world " + world);
        return Game.mc().method_1544();
    }
}
