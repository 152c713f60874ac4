// Stand-in for Minecraft 1.21.1 (intermediary names; Minecraft cannot be had here).
package net.minecraft;

/** RenderTickCounter. */
public interface class_9779 {
}
