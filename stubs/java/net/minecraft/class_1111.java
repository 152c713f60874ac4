// Stand-in for Minecraft 1.21.1 (intermediary names; Minecraft cannot be had here).
package net.minecraft;

/** Sound: one file of a sound event. */
public class class_1111 {
    private final class_2960 id;

    public class_1111(class_2960 id) { this.id = id; }

    public class_2960 method_4767() { return id; }
}
