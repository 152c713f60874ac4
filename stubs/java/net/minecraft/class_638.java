// Stand-in for Minecraft 1.21.1 (intermediary names; Minecraft cannot be had here).
package net.minecraft;

/** ClientWorld. */
public class class_638 extends class_1937 {
    public class_638(class_2960 dimension) { super(new class_5321<>(dimension)); }
}
