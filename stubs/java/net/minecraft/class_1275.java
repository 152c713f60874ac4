// Stand-in for Minecraft 1.21.1 (intermediary names; Minecraft cannot be had here).
package net.minecraft;

/** Nameable. */
public interface class_1275 {
    class_2561 method_5477();
}
