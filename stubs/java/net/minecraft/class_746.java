// Stand-in for Minecraft 1.21.1 (intermediary names; Minecraft cannot be had here).
package net.minecraft;

/** ClientPlayerEntity. */
public class class_746 extends class_742 {
    public class_746(class_1937 world) { super(world); }
}
