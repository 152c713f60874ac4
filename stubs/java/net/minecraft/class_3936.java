// Stand-in for Minecraft 1.21.1 (intermediary names; Minecraft cannot be had here).
package net.minecraft;

/** ScreenHandlerProvider. */
public interface class_3936<T extends class_1703> {
    T method_17577();
}
