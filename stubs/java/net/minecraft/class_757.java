// Stand-in for Minecraft 1.21.1 (intermediary names; Minecraft cannot be had here).
package net.minecraft;

/** GameRenderer. */
public class class_757 {
    private final class_4184 camera;

    class_757(class_310 client) { camera = new class_4184(client); }

    public class_4184 method_19418() { return camera; }
}
