// Stand-in for Minecraft 1.21.1 (intermediary names; Minecraft cannot be had here).
package net.minecraft;

/** MusicType: the vanilla music of the menu, the game and the credits. */
public class class_1143 {
    public static final class_5195 field_5578 = of("music.credits", 0, 0, true);
    static final class_5195 MENU = of("music.menu", 20, 600, true);
    static final class_5195 GAME = of("music.game", 12000, 24000, false);

    private static class_5195 of(String id, int min, int max, boolean replace) {
        return new class_5195(class_6880.method_40223(class_3414.method_47908(class_2960.method_60654(id))), min, max, replace);
    }
}
