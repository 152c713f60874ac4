// Stand-in for Minecraft 1.21.1 (intermediary names; Minecraft cannot be had here).
package net.minecraft;

/** MathHelper. */
public class class_3532 {
    public static int method_15357(double v) { return (int) Math.floor(v); }
}
