// Stand-in for Minecraft 1.21.1 (intermediary names; Minecraft cannot be had here).
package net.minecraft;

/** DrawContext: a scaled window that keeps what was drawn on it, one line a draw. */
public class class_332 {
    private final int width, height;
    public final java.util.List<String> drawn = new java.util.ArrayList<>();

    public class_332(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int method_51421() { return width; }
    public int method_51443() { return height; }

    /**
     * The call is only recorded as text, with the corners as given; the game's fill draws a
     * coloured rectangle.
     */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        drawn.add("fill " + x1 + " " + y1 + " " + x2 + " " + y2 + " " + Integer.toHexString(color));
    }

    /** Stand-in for the text and sprite draws of a HUD part. */
    public void draw(String part) { drawn.add(part); }
}
