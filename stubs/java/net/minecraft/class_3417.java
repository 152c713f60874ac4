// Stand-in for Minecraft 1.21.1 (intermediary names; Minecraft cannot be had here).
package net.minecraft;

/** SoundEvents: the music discs. */
public class class_3417 {
    public static final class_6880.class_6883<class_3414> field_23968 = disc("pigstep");
    public static final class_6880.class_6883<class_3414> field_14838 = disc("ward");
    public static final class_6880.class_6883<class_3414> field_14744 = disc("cat");

    private static class_6880.class_6883<class_3414> disc(String name) {
        return new class_6880.class_6883<>(class_3414.method_47908(class_2960.method_60654("music_disc." + name)));
    }
}
