// Stand-in for Minecraft 1.21.1 (intermediary names; Minecraft cannot be had here).
package net.minecraft;

/** Slot. */
public class class_1735 {
    public final int field_7873, field_7872;
    public int field_7874;
    public boolean enabled = true;

    public class_1735(int x, int y) {
        this.field_7873 = x;
        this.field_7872 = y;
    }

    public boolean method_7682() { return enabled; }
}
