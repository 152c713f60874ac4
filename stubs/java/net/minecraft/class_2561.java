// Stand-in for Minecraft 1.21.1 (intermediary names; Minecraft cannot be had here).
package net.minecraft;

/** Text. */
public interface class_2561 extends com.mojang.brigadier.Message, class_5348 {
    /** Text.literal. */
    static class_2561 method_43470(String s) {
        return () -> s;
    }
}
