// Stand-in for the server's onboarding mod's MaisonScreen (it can't be had here): places its text rows, each 7 units
// high, by translating and then scaling a MatrixStack.
package gg.welvevo.onboarding.shop;

import net.minecraft.class_4587;
import net.minecraft.class_5481;

public class MaisonScreen {
    /** Where the last row landed: its top and bottom in pixels. */
    public float top, bottom;

    public enum F { PLAIN }

    public void draw(String text, float x, float y, float scale, int color, F font, boolean shadow) {
        class_4587 ms = new class_4587();
        ms.method_46416(x, y, 0);
        ms.method_22905(scale, scale, 1);
        row(ms);
    }

    public void ordered(class_5481 text, float x, float y, float scale, int color) {
        class_4587 ms = new class_4587();
        ms.method_46416(x, y, 0);
        ms.method_22905(scale, scale, 1);
        row(ms);
    }

    private void row(class_4587 ms) {
        top = ms.y;
        bottom = ms.y + 7 * ms.scaleY;
    }
}
