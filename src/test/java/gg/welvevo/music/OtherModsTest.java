/*
 * Checks, on one shared client, what the mod changes in other mods. It covers Sound Physics limits
 * per sound, the hover boxes of card slots, and the slot maps Inventory Profiles Next keeps for
 * large containers. It also checks where text rows land and which mouth shapes show. Each expected
 * string is the exact reply of one command.
 */
package gg.welvevo.music;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.howlite.cobblemoncards.screen.CardCabinetScreen;
import com.howlite.cobblemoncards.screen.CardMenu;
import gg.welvevo.onboarding.shop.MaisonScreen;
import net.minecraft.class_465;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The fixes in other mods: Sound Physics, CobblemonCards, Inventory Profiles Next and the onboarding mod. */
class OtherModsTest {
    @BeforeAll
    static void start() {
        Game.start();
    }

    @Test
    void voicesAreDryOthersKeepTheirLimit() {
        for (String voice : new String[] {"welvevo_npc:tide.near_01", "welvevo_maison:any", "welvevo_shop:barnaby.greet_01",
                "welvevo_maisonintro:mi.welcome"})
            assertEquals("max count 0\n", Game.run("voice " + voice).replaceAll("(?s).*(max count)", "$1"), voice);
        // Other sounds in the same namespaces, and a voice-like path under minecraft, keep the
        // default of 10 from SoundRateConfig.
        for (String other : new String[] {"welvevo_shop:sign.open", "welvevo_maisonintro:music", "minecraft:barnaby.x"})
            assertEquals("max count 10\n", Game.run("voice " + other), other);
        // A limit set for a single sound, like the cow's 4 in rates, is kept.
        assertEquals("max count 4\n", Game.run("voice minecraft:entity.cow.ambient"));
    }

    @Test
    void cardSlotsAreHoveredOverTheirCard() throws Exception {
        // Three pages with page 1 open, so slot 12 is that page's first card at 19,27 in the menu,
        // which the screen's 100,20 offset puts at 119,47.
        Game.run("screen binder 3 1");
        assertEquals("slot 12\n", Game.run("mouse 108 28"));   // the card box's corner
        assertEquals("slot 12\n", Game.run("mouse 146 82"));
        // 106,28 is outside the card box, two pixels left of its corner.
        assertEquals("slot none\n", Game.run("mouse 106 28"));
        assertEquals("slot 36\n", Game.run("mouse 108 220"));  // an inventory slot: the plain box
        // 218 lies outside the inventory slot's box.
        assertEquals("slot none\n", Game.run("mouse 108 218"));
        Game.run("screen cabinet 1 0");
        assertEquals("slot 0\n", Game.run("mouse 108 28"));
        CardCabinetScreen screen = (CardCabinetScreen) Game.mc().field_1755;
        // While render runs, the point at slot 0's own corner on screen reports no hovered slot.
        assertNull(screen.render(119, 47));
        var bounds = class_465.class.getDeclaredMethod("method_2378", int.class, int.class, int.class, int.class, double.class,
                double.class);
        bounds.setAccessible(true);
        // Relative to the screen, 109 becomes 9, left of the box edge at 19 − 1 = 18; 118 becomes
        // 18, exactly on that edge, and 46 becomes 26 = 27 − 1, so the plain check accepts the
        // second point.
        assertFalse((Boolean) bounds.invoke(screen, 19, 27, 18, 18, 109.0, 28.0));  // another size: the plain box
        assertTrue((Boolean) bounds.invoke(screen, 19, 27, 18, 18, 118.0, 46.0));
    }

    @Test
    void hugeContainersGetEmptySlotMaps() {
        // 1001 slots get empty maps while 1000 keep one entry per slot; having no screen, or the
        // card cabinet, also gives empty maps.
        assertEquals("ipn autorefill 0 highlight 0\n", Game.run("screen chest 1001", "ipn"));
        assertEquals("ipn autorefill 1000 highlight 1000\n", Game.run("screen chest 1000", "ipn"));
        assertEquals("ipn autorefill 0 highlight 0\n", Game.run("screen none", "ipn"));
        Game.mc().field_1755 = new CardCabinetScreen(new CardMenu(84, 0));
        assertEquals("ipn autorefill 0 highlight 0\n", Game.run("ipn"));
    }

    @Test
    void maisonRowsLandOnWholePixels() {
        // At scale 2 a row is 7 × 2 = 14 pixels high, from 20 to 34; at 1.1 the top stays 20.3 and
        // the bottom is 28.0.
        assertEquals("row top 20.3 bottom 28.0\n", Game.run("maisontext 1.1"));
        assertEquals("row top 20.0 bottom 34.0\n", Game.run("maisontext 2"));
        MaisonScreen screen = new MaisonScreen();
        screen.ordered(null, 0, 5, 0.9f, 0);
        // Unrounded, the bottom would be 5 + 7 × 0.9 = 11.3; the row lands on 11.
        assertEquals(11f, screen.bottom, 1e-5);
    }

    @Test
    void restBecomesTalkingUntilTheLast60Ms() {
        // "mouth t" gives the shape at t ms into a line; a REST in its track is shown as a talking
        // shape until 60 ms before the end, where REST comes back.
        assertEquals("mouth AH\n", Game.run("mouth 0"));
        assertEquals("mouth OO\n", Game.run("mouth 500"));   // REST in the track, 500 / 110 = 4
        assertEquals("mouth EE\n", Game.run("mouth 650"));   // a talking shape passes
        assertEquals("mouth AA\n", Game.run("mouth 939"));
        assertEquals("mouth REST\n", Game.run("mouth 940"));
    }
}
