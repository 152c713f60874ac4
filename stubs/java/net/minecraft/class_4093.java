// Stand-in for Minecraft 1.21.1 (intermediary names; Minecraft cannot be had here).
package net.minecraft;

/** ReentrantThreadExecutor. */
public abstract class class_4093<R extends Runnable> extends class_1255<R> {
}
