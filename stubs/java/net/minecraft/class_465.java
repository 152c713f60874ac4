// Stand-in for Minecraft 1.21.1 (intermediary names; Minecraft cannot be had here).
package net.minecraft;

/** HandledScreen: a screen over a screen handler, its origin at x, y. */
public abstract class class_465<T extends class_1703> extends class_437 implements class_3936<T> {
    protected final T handler;
    /**
     * Nothing here sets the origin, so it stays 0, 0, whereas the game's init centres it from the
     * screen and background sizes.
     */
    protected int field_2776, field_2800;

    protected class_465(T handler) { this.handler = handler; }

    @Override public T method_17577() { return handler; }

    /** The enabled slot under the mouse, or null, as the game finds it. */
    public class_1735 slotAt(double mouseX, double mouseY) {
        for (class_1735 s : handler.field_7761)
            if (s.method_7682() && method_2378(s.field_7873, s.field_7872, 16, 16, mouseX, mouseY)) return s;
        return null;
    }

    protected boolean method_2378(int x, int y, int width, int height, double pointX, double pointY) {
        pointX -= field_2776;
        pointY -= field_2800;
        return pointX >= x - 1 && pointX < x + width + 1 && pointY >= y - 1 && pointY < y + height + 1;
    }
}
