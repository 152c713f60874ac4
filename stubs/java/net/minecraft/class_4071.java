// Stand-in for Minecraft 1.21.1 (intermediary names; Minecraft cannot be had here).
package net.minecraft;

/** Overlay (a loading or resource reload overlay). */
public abstract class class_4071 {
}
