// Stand-in for Minecraft 1.21.1 (intermediary names; Minecraft cannot be had here).
package net.minecraft;

/** Entity: an id, a type, a world and a position. */
public abstract class class_1297 implements class_1275, class_5568 {
    private static int nextId = 1;
    private final int id = nextId++;
    private final class_1299<?> type;
    public double x, y, z;

    protected class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        // The entity joins the world when it is constructed, where the game adds entities only
        // when they are spawned.
        if (world != null) world.entities.put(id, this);
    }

    @Override public class_2561 method_5477() { return class_2561.method_43470(type.id.method_12832()); }
    @Override public int method_5628() { return id; }
    public class_1299<?> method_5864() { return type; }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public double method_23320() { return y + 1.62; }
}
