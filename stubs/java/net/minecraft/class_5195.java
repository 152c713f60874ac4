// Stand-in for Minecraft 1.21.1 (intermediary names; Minecraft cannot be had here).
package net.minecraft;

/** MusicSound. */
public class class_5195 {
    private final class_6880<class_3414> sound;
    final int minDelay, maxDelay;
    final boolean replace;

    public class_5195(class_6880<class_3414> sound, int minDelay, int maxDelay, boolean replace) {
        this.sound = sound;
        this.minDelay = minDelay;
        this.maxDelay = maxDelay;
        this.replace = replace;
    }

    public class_6880<class_3414> method_27279() { return sound; }
}
