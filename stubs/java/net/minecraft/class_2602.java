// Stand-in for Minecraft 1.21.1 (intermediary names; Minecraft cannot be had here).
package net.minecraft;

/** ClientPlayPacketListener. */
public interface class_2602 extends class_2547 {
    void method_11125(class_2765 packet);
}
