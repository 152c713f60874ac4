// Stand-in for Minecraft 1.21.1 (intermediary names; Minecraft cannot be had here).
package net.minecraft;

/** Registry. */
public interface class_2378<T> {
    class_2960 method_10221(T value);
}
