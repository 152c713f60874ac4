// Stand-in for Minecraft 1.21.1 (intermediary names; Minecraft cannot be had here).
package net.minecraft;

/** NetworkThreadUtils: here every packet is handled on the client thread already. */
public class class_2600 {
    /**
     * This does nothing, where the game reschedules the packet and throws when called off the
     * client thread.
     */
    public static <T extends class_2547> void method_11074(class_2596<T> packet, T listener, class_1255<?> engine) {
    }
}
