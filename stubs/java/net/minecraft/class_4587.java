// Stand-in for Minecraft 1.21.1 (intermediary names; Minecraft cannot be had here).
package net.minecraft;

/** MatrixStack: a translation and a scale, as far as text rows need them. */
public class class_4587 {
    public float x, y, z, scaleX = 1, scaleY = 1, scaleZ = 1;

    public void method_22905(float sx, float sy, float sz) {
        scaleX *= sx;
        scaleY *= sy;
        scaleZ *= sz;
    }

    public void method_46416(float dx, float dy, float dz) {
        x += dx * scaleX;
        y += dy * scaleY;
        z += dz * scaleZ;
    }
}
