// Stand-in for Minecraft 1.21.1 (intermediary names; Minecraft cannot be had here).
package net.minecraft;

/** EntityLike. */
public interface class_5568 {
    int method_5628();
}
