// Stand-in for Minecraft 1.21.1 (intermediary names; Minecraft cannot be had here).
package net.minecraft;

/** Registries. */
public class class_7923 {
    public static final class_7922<class_1299<?>> field_41177 = type -> type.id;
}
