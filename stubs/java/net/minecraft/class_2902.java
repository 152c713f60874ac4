// Stand-in for Minecraft 1.21.1 (intermediary names; Minecraft cannot be had here).
package net.minecraft;

/** Heightmap. */
public class class_2902 {
    /** Heightmap.Type. */
    public enum class_2903 { field_13197 }
}
