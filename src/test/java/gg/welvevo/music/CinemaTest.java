/*
 * Drives a started client through typed commands and checks what cinema mode changes. Switching
 * the camera to the display entity strips the HUD and the name labels. Letterbox bars draw under
 * the HUD only while no intro runs, positional sounds turn listener-relative, film voices play at
 * the listener, and music goes silent. Every test begins from the same reset in start, then
 * compares what "hud", "labels" and "playing" print before and after "camera display".
 */
package gg.welvevo.music;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1101;
import net.minecraft.class_1113;
import net.minecraft.class_1117;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_5819;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Cinema mode: HUD, battle bars, labels, centred sounds, film voices and the music. */
class CinemaTest {
    /**
     * The HUD layers in the order "hud" prints them outside cinema. Tests match it as a suffix
     * because bar fills, when they are drawn, are printed before it.
     */
    private static final String FULL_HUD = "crosshair\nhotbar\nstatus bars\noverlay message\ntitle and subtitle\nchat\nscoreboard\n";

    @BeforeEach
    void start() {
        Game.start();
        // The bars and intro flags are static in BattleIntroClient and live through a new client,
        // so they are reset here along with the camera, so one test's cinema or bars cannot reach
        // the next.
        Game.run("world minecraft:overworld", "camera player", "bars off", "intro end");
    }

    @Test
    void cinemaHidesTheHudButMessagesAndLabels() {
        assertTrue(Game.run("hud").endsWith(FULL_HUD));
        assertTrue(Game.run("labels").contains("labels [Player]"));
        // Putting the camera on the display entity is what turns cinema on; only the overlay
        // message and the title lines of FULL_HUD remain, and the label list empties.
        Game.run("camera display");
        assertTrue(Game.run("hud").endsWith("\noverlay message\ntitle and subtitle\n"));
        assertTrue(Game.run("labels").contains("labels []"));
    }

    @Test
    void barsSlideInBeneathTheHudOnceTheIntroHasEnded() throws Exception {
        Game.run("bars on");
        // BattleIntroClient.bars stamps the switch with System.nanoTime, so the slide runs on
        // wall-clock time and no amount of ticking can stand in for this wait.
        Thread.sleep(450);
        // Both full-width black fills print before FULL_HUD, so they lie beneath it: the top one
        // from y -2 to 16 and the bottom one from 344 to 362.
        assertTrue(Game.run("hud").endsWith("fill -2 -2 642 16 ff000000\nfill -2 344 642 362 ff000000\n" + FULL_HUD));
        Game.run("intro start");
        // While an intro runs the bars are left out entirely, even though they are still switched
        // on.
        assertEquals(FULL_HUD, Game.run("hud"));
        Game.run("intro end", "bars off");
        Thread.sleep(450);
        assertFalse(Game.run("hud").contains("fill"));
    }

    @Test
    void cinemaCentresPositionalSounds() {
        // Outside cinema a cow at 8 keeps its own volume 1.0 and its position.
        assertTrue(Game.run("sound minecraft:entity.cow.ambient 8", "playing").contains("neutral 1.0 at 8.0"));
        String out = Game.run("camera display", "sound minecraft:entity.cow.ambient 8", "sound minecraft:entity.cow.ambient 4 4",
                "sound minecraft:entity.cow.ambient 20 0.04", "playing");
        // In cinema the first two sounds come back relative, with their volumes changed from 1.0
        // to 0.5 and from 4 to 3.75, while the one with volume 0.04 keeps its position.
        assertTrue(out.contains("minecraft:entity.cow.ambient neutral 0.5 relative"), out);
        assertTrue(out.contains("minecraft:entity.cow.ambient neutral 3.75 relative"), out);
        assertTrue(out.contains("minecraft:entity.cow.ambient neutral 0.04 at 21.0"), out);
        // A moving sound is wrapped in CentredSound, which stays tickable and carries the
        // attenuation field_5478.
        class_1113 played = playMoving();
        assertInstanceOf(CentredSound.class, played);
        assertInstanceOf(class_1117.class, played);
        assertEquals(class_1113.class_1114.field_5478, played.method_4777());
    }

    @Test
    void filmVoicesPlayAtTheListener() {
        String out = Game.run("entitysound welvevo_maisonintro:mi.welcome display", "playing");
        assertTrue(out.contains("voice 0.8 at 1.0 100.0 0.0"), out); // not in cinema: at the entity
        // A new client, so that the counts below see only the sounds played after it.
        Game.start();
        out = Game.run("world minecraft:overworld", "camera display", "entitysound welvevo_maisonintro:mi.welcome display",
                "entitysound welvevo_maisonintro:mi.welcome missing", "entitysound minecraft:entity.cow.ambient missing",
                "entitysound minecraft:entity.cow.ambient player", "playing");
        // A film voice is centred even when its entity cannot be found, and each centring is
        // logged with the entity name it was given.
        assertTrue(out.contains("WELVEVO_FILM_CENTERED welvevo_maisonintro:mi.welcome entity=display"), out);
        assertTrue(out.contains("WELVEVO_FILM_CENTERED welvevo_maisonintro:mi.welcome entity=missing"), out);
        // Both film voices play as relative sounds, while only one of the two cow sounds is heard
        // in the voice category.
        assertEquals(2, GatingTest.count(out, "welvevo_maisonintro:mi.welcome voice 0.8 relative"), out);
        assertEquals(1, GatingTest.count(out, "minecraft:entity.cow.ambient voice"), out);
        // Every sound still playing reports 1.1 from method_4782.
        assertTrue(Game.mc().method_1483().playing().stream().allMatch(s -> s.method_4782() == 1.1f));
    }

    @Test
    void cinemaSilencesTheMusicAndTheMaisonTheme() {
        // The roof at 110 above 0 100 0 puts the player inside the Maison, and 40 ticks let the
        // theme start.
        Game.run("world welvevo:maison", "pos 0 100 0", "roof 110", "tick 40");
        assertTrue(Game.run("playing").contains("maison_"));
        String out = Game.run("camera display", "tick", "playing");
        assertTrue(out.contains("WELVEVO_MUSIC_MODE cinema-silence"), out);
        // The spaces on both sides match the category field of a playing line, so no
        // music-category sound of any kind may remain.
        assertFalse(out.contains(" music "), out);
    }

    /**
     * Plays a moving cow sound whose tick does nothing and returns the newest entry of the playing
     * list; orElseThrow fails the test when nothing plays.
     */
    private static class_1113 playMoving() {
        class_1101 moving = new class_1101(class_3414.method_47908(net.minecraft.class_2960.method_60654("entity.cow.ambient")),
                class_3419.field_15254, class_5819.method_43047()) {
            @Override public void method_16896() { }
        };
        Game.mc().method_1483().method_4873(moving);
        return Game.mc().method_1483().playing().stream().reduce((a, b) -> b).orElseThrow();
    }
}
