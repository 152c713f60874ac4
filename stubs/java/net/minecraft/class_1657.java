// Stand-in for Minecraft 1.21.1 (intermediary names; Minecraft cannot be had here).
package net.minecraft;

/** PlayerEntity. */
public abstract class class_1657 extends class_1309 {
    protected class_1657(class_1937 world) { super(new class_1299<>(class_2960.method_60654("player")), world); }

    /**
     * The name is always Player here, where the game gives the profile's name.
     */
    @Override public class_2561 method_5477() { return class_2561.method_43470("Player"); }
}
