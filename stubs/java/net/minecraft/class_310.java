// Stand-in for Minecraft 1.21.1 (intermediary names; Minecraft cannot be had here).
package net.minecraft;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;

/** MinecraftClient: the one client, its world, player, camera entity, options, sounds and screens. */
public class class_310 extends class_4093<Runnable> {
    private static class_310 instance;
    public class_638 field_1687;
    public final class_315 field_1690 = new class_315();
    public class_746 field_1724;
    public class_437 field_1755;
    public final class_757 field_1773 = new class_757(this);
    public class_1297 cameraEntity;
    public class_4071 overlay;
    public boolean creditsShown;
    public final class_329 inGameHud = new class_329();
    public final class_634 networkHandler = new class_634(this);
    private final class_1144 soundManager = new class_1144();
    private final class_1142 musicTracker = new class_1142(this);

    /** Creates the client and runs every client entrypoint once, as Fabric does. */
    public class_310() {
        instance = this;
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
    }

    public static class_310 method_1551() { return instance; }
    public class_1297 method_1560() { return cameraEntity; }
    public class_1144 method_1483() { return soundManager; }
    public class_4071 method_18506() { return overlay; }

    public class_5195 method_1544() {
        // There are only three choices here, where the game also picks music by screen, dimension,
        // biome and situation.
        return creditsShown ? class_1143.field_5578 : field_1724 == null ? class_1143.MENU : class_1143.GAME;
    }

    /** Joins a world with the player at 0 100 0, or leaves for the title screen (null). */
    public void joinWorld(class_2960 dimension) {
        field_1687 = dimension == null ? null : new class_638(dimension);
        field_1724 = dimension == null ? null : new class_746(field_1687);
        if (field_1724 != null) field_1724.y = 100;
        cameraEntity = field_1724;
    }

    public void tick() {
        musicTracker.method_18669();
        soundManager.tick();
    }
}
