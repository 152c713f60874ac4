// Stand-in for Minecraft 1.21.1 (intermediary names; Minecraft cannot be had here).
package net.minecraft;

/** PlaySoundFromEntityS2CPacket. */
public class class_2765 implements class_2596<class_2602> {
    private final class_6880<class_3414> sound;
    private final class_3419 category;
    private final int entityId;
    private final float volume, pitch;
    private final long seed;

    /**
     * Takes the entity id itself in this stub, while Minecraft's constructor takes the entity and
     * stores that entity's id.
     */
    public class_2765(class_6880<class_3414> sound, class_3419 category, int entityId, float volume, float pitch, long seed) {
        this.sound = sound;
        this.category = category;
        this.entityId = entityId;
        this.volume = volume;
        this.pitch = pitch;
        this.seed = seed;
    }

    public class_6880<class_3414> method_11882() { return sound; }
    public int method_11883() { return entityId; }
    public class_3419 method_11881() { return category; }
    public float method_11885() { return volume; }
    public float method_11880() { return pitch; }
    public long method_43235() { return seed; }
}
