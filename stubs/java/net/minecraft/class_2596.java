// Stand-in for Minecraft 1.21.1 (intermediary names; Minecraft cannot be had here).
package net.minecraft;

/** Packet. */
public interface class_2596<T extends class_2547> {
}
