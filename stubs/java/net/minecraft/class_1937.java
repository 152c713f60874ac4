// Stand-in for Minecraft 1.21.1 (intermediary names; Minecraft cannot be had here).
package net.minecraft;

/** World: its dimension id, its entities by id, and one roof height over every column (none: the ground). */
public abstract class class_1937 implements class_1936 {
    private final class_5321<class_1937> key;
    final java.util.Map<Integer, class_1297> entities = new java.util.LinkedHashMap<>();
    public Integer roof;

    protected class_1937(class_5321<class_1937> key) { this.key = key; }

    public class_5321<class_1937> method_27983() { return key; }
    public class_1297 method_8469(int id) { return entities.get(id); }
    public java.util.Collection<class_1297> entities() { return entities.values(); }

    /** As the game's heightmap: one above the highest block of the column (the ground is at 63). */
    @Override public int method_8624(class_2902.class_2903 heightmap, int x, int z) { return (roof == null ? 63 : roof) + 1; }
}
