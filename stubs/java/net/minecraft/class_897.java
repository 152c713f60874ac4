// Stand-in for Minecraft 1.21.1 (intermediary names; Minecraft cannot be had here).
package net.minecraft;

/** EntityRenderer: renders an entity and its name label. */
public abstract class class_897<T extends class_1297> {
    public final java.util.List<String> labels = new java.util.ArrayList<>();

    public void render(T entity) {
        if (method_3921(entity)) method_3926(entity, entity.method_5477(), new class_4587(), null, 15728880, 0f);
    }

    /**
     * This is always true here, whereas the game's check depends on the entity's name settings.
     */
    protected boolean method_3921(T entity) { return true; }

    protected void method_3926(T entity, class_2561 text, class_4587 matrices, class_4597 vertexConsumers, int light, float tickDelta) {
        labels.add(text.getString());
    }
}
