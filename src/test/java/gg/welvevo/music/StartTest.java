/*
 * Starts the client twice in one temporary run directory and checks the one-time settings the mod
 * applies at start. Infinite Music's disc pause is turned off, and Sodium Extra's enchanting table
 * book is switched on, written to its file and marked done. The second start then leaves the
 * player's own choice alone.
 */
package gg.welvevo.music;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import dev.plasticstraw.inf_music.InfiniteMusic;
import me.flashyreese.mods.sodiumextra.client.SodiumExtraClientMod;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {
    @Test
    void startReadiesTheMusicAndSwitchesTheBookOnOnce(@TempDir Path run) throws Exception {
        InfiniteMusic.CONFIG.pauseForDiscMusic = true;
        // options() caches its first read in a static, so this is the same object the start
        // changes, whichever directory it was first read from.
        var render = SodiumExtraClientMod.options().renderSettings;
        render.enchantingTableBook = false;

        String log = Game.start(run);
        assertTrue(log.contains("WELVEVO_MUSIC_READY"), log);
        assertTrue(log.contains("WELVEVO_MUSIC_IM_DISC_PAUSE off"), log);
        assertFalse(InfiniteMusic.CONFIG.pauseForDiscMusic);
        assertTrue(render.enchantingTableBook);
        assertTrue(Files.readString(run.resolve("config/sodium-extra-options.json")).contains("\"enchantingTableBook\":true"));
        assertTrue(Files.exists(run.resolve("config/welvevo/enchanting-book-on.done")));

        // The player switches the book off; the next start leaves it so.
        render.enchantingTableBook = false;
        // Writes under the current welvevo.runDir, which the first start set to run.
        SodiumExtraClientMod.options().writeChanges();
        log = Game.start(run);
        // The marker left by the first start keeps the book off, and no book line is logged.
        assertFalse(render.enchantingTableBook);
        assertFalse(log.contains("WELVEVO_ENCHANT_BOOK"), log);
    }
}
