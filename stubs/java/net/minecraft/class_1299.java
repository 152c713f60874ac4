// Stand-in for Minecraft 1.21.1 (intermediary names; Minecraft cannot be had here).
package net.minecraft;

/** EntityType: known by its registry id. */
public class class_1299<T extends class_1297> {
    final class_2960 id;

    public class_1299(class_2960 id) { this.id = id; }
}
