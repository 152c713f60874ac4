// Stand-in for Minecraft 1.21.1 (intermediary names; Minecraft cannot be had here).
package net.minecraft;

/** WorldAccess. */
public interface class_1936 extends class_4538 {
}
