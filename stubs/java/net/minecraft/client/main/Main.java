// Stand-in for Minecraft's client main class (Minecraft cannot be had here): creates the client, then reads the
// player's commands from standard input, one per line, until "quit" or the end of input.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.UUID;

import com.howlite.cobblemoncards.screen.BinderScreen;
import com.howlite.cobblemoncards.screen.CardCabinetScreen;
import com.howlite.cobblemoncards.screen.CardMenu;
import com.sonicether.soundphysics.SoundPhysicsMod;
import gg.welvevo.onboarding.anim.NpcMouthTracks;
import gg.welvevo.onboarding.maison.BattleIntroClient;
import gg.welvevo.onboarding.shop.MaisonScreen;
import gg.welvevo.onboarding.voice.FaceRig;

import net.minecraft.class_1109;
import net.minecraft.class_1113;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_243;
import net.minecraft.class_2765;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_4071;
import net.minecraft.class_465;
import net.minecraft.class_5819;
import net.minecraft.class_6880;
import net.minecraft.class_8113;
import net.minecraft.class_897;
import net.minecraft.class_9779;
import net.p3pp3rf1y.sophisticatedcore.upgrades.jukebox.StorageSoundHandler;
import org.anti_ad.mc.ipnext.event.SlotHighlightHandler;
import org.anti_ad.mc.ipnext.event.autorefill.AutoRefillHandler;

public class Main {
    private static final UUID BACKPACK = UUID.randomUUID();
    private static class_1113 disc;
    private static class_1297 display;
    /** A voice line's mouth track: 1000 ms, talking from 200 to 400 and from 600 to 700 ms. */
    private static final NpcMouthTracks.Track MOUTH = new NpcMouthTracks.Track(1000, new long[] {0, 200, 400, 600, 700},
            new FaceRig.Shape[] {FaceRig.Shape.REST, FaceRig.Shape.AH, FaceRig.Shape.REST, FaceRig.Shape.EE, FaceRig.Shape.REST});

    /**
     * The arguments are ignored, unlike in the game's Main, which parses launch options such as
     * the game directory.
     */
    public static void main(String[] args) throws IOException {
        new class_310();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            try {
                if (!line.isBlank()) command(line.trim());
            } catch (RuntimeException e) {
                System.out.println("? " + e.getMessage());
            }
        }
    }

    /** Runs one of the player's commands on the client. */
    public static void command(String line) {
        class_310 mc = class_310.method_1551();
        String[] a = line.split("\\s+");
        switch (a[0]) {
            case "world" -> {
                mc.joinWorld(a[1].equals("none") ? null : class_2960.method_60654(a[1]));
                display = null;
            }
            case "pos" -> {
                mc.field_1724.x = Double.parseDouble(a[1]);
                mc.field_1724.y = Double.parseDouble(a[2]);
                mc.field_1724.z = Double.parseDouble(a[3]);
            }
            case "tick" -> {
                for (int i = a.length > 1 ? Integer.parseInt(a[1]) : 1; i > 0; i--) mc.tick();
            }
            case "volume" -> mc.field_1690.setVolume(a[1].equals("master") ? class_3419.field_15250 : class_3419.field_15253,
                    Float.parseFloat(a[2]));
            case "playing" -> {
                for (class_1113 s : mc.method_1483().playing())
                    System.out.println(s.method_4775() + " " + s.method_4774().method_14840() + " " + s.method_4781() + " "
                            + (s.method_4787() ? "relative" : "at " + s.method_4784() + " " + s.method_4779() + " " + s.method_4778()));
            }
            case "overlay" -> mc.overlay = a[1].equals("on") ? new class_4071() { } : null;
            case "roof" -> mc.field_1687.roof = a[1].equals("none") ? null : Integer.valueOf(a[1]);
            case "disc" -> {
                if (a[1].equals("stop")) mc.method_1483().method_4870(disc);
                else mc.method_1483().method_4873(disc = class_1109.method_4760(class_3417.field_14744.comp_349(),
                        mc.field_1773.method_19418().method_19326().method_1031(Double.parseDouble(a[1]), 0, 0)));
            }
            case "backpack" -> {
                if (a[1].equals("stop")) StorageSoundHandler.stopStorageSound(BACKPACK);
                else StorageSoundHandler.playStorageSound(class_3417.field_14838.comp_349(), BACKPACK,
                        (a[1].equals("player") ? mc.field_1724 : spawn(mc, a[1])).method_5628());
            }
            case "camera" -> {
                if (a[1].equals("display") && display == null) display = spawn(mc, "minecraft:text_display");
                mc.cameraEntity = a[1].equals("display") ? display : mc.field_1724;
            }
            case "hud" -> {
                class_332 context = new class_332(640, 360);
                mc.inGameHud.method_1753(context, new class_9779() { });
                context.drawn.forEach(System.out::println);
            }
            case "labels" -> {
                class_897<class_1297> renderer = new class_897<>() { };
                mc.field_1687.entities().forEach(renderer::render);
                System.out.println("labels " + renderer.labels);
            }
            case "sound" -> {
                class_243 at = mc.field_1773.method_19418().method_19326().method_1031(Double.parseDouble(a[2]), 0, 0);
                mc.method_1483().method_4873(new class_1109(class_2960.method_60654(a[1]), class_3419.field_15254,
                        a.length > 3 ? Float.parseFloat(a[3]) : 1f, 1f, class_5819.method_43047(), false, 0,
                        class_1113.class_1114.field_5476, at.x, at.y, at.z, false));
            }
            case "entitysound" -> mc.networkHandler.method_11125(new class_2765(
                    class_6880.method_40223(class_3414.method_47908(class_2960.method_60654(a[1]))), class_3419.field_15246,
                    switch (a[2]) {
                        case "display" -> (display == null ? display = spawn(mc, "minecraft:text_display") : display).method_5628();
                        case "player" -> mc.field_1724.method_5628();
                        default -> -1;
                    }, 0.8f, 1.1f, 42L));
            case "intro" -> BattleIntroClient.intro(a[1].equals("start"));
            case "bars" -> BattleIntroClient.bars(a[1].equals("on"));
            case "voice" -> System.out.println("max count " + SoundPhysicsMod.SOUND_RATE_CONFIG.getMaxCount(class_2960.method_60654(a[1])));
            case "screen" -> mc.field_1755 = switch (a[1]) {
                case "cabinet" -> new CardCabinetScreen(new CardMenu(Integer.parseInt(a[2]), Integer.parseInt(a[3])));
                case "binder" -> new BinderScreen(new CardMenu(Integer.parseInt(a[2]), Integer.parseInt(a[3])));
                case "chest" -> new class_465<>(new class_1703() {
                    {
                        for (int i = 0; i < Integer.parseInt(a[2]); i++) addSlot(new class_1735(8 + i % 9 * 18, 18 + i / 9 * 18));
                    }
                }) { };
                default -> null;
            };
            case "mouse" -> {
                class_1735 slot = ((class_465<?>) mc.field_1755).slotAt(Double.parseDouble(a[1]), Double.parseDouble(a[2]));
                System.out.println("slot " + (slot == null ? "none" : slot.field_7874));
            }
            case "ipn" -> System.out.println("ipn autorefill " + new AutoRefillHandler().getSlotLocations().size()
                    + " highlight " + new SlotHighlightHandler().getSlotLocations().size());
            case "maisontext" -> {
                MaisonScreen screen = new MaisonScreen();
                screen.draw("Welcome", 10, 20, Float.parseFloat(a[1]), 0xFFFFFF, MaisonScreen.F.PLAIN, false);
                System.out.println("row top " + screen.top + " bottom " + screen.bottom);
            }
            case "mouth" -> System.out.println("mouth " + MOUTH.at(Long.parseLong(a[1])));
            default -> System.out.println("? unknown command: " + a[0]);
        }
    }

    /** A new entity of that type next to the player. */
    static class_1297 spawn(class_310 mc, String type) {
        class_1299<?> t = new class_1299<>(class_2960.method_60654(type));
        class_1297 e = type.endsWith("_display") ? new class_8113(t, mc.field_1687) { } : new class_1297(t, mc.field_1687) { };
        e.x = mc.field_1724.x + 1;
        e.y = mc.field_1724.y;
        e.z = mc.field_1724.z;
        return e;
    }
}
