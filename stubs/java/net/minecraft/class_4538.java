// Stand-in for Minecraft 1.21.1 (intermediary names; Minecraft cannot be had here).
package net.minecraft;

/** WorldView. */
public interface class_4538 {
    int method_8624(class_2902.class_2903 heightmap, int x, int z);
}
