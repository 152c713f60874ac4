// Stand-in for Minecraft 1.21.1 (intermediary names; Minecraft cannot be had here).
package net.minecraft;

/** PositionedSoundInstance. */
public class class_1109 extends class_1102 {
    public class_1109(class_2960 id, class_3419 category, float volume, float pitch, class_5819 random, boolean repeat,
                      int repeatDelay, class_1113.class_1114 attenuation, double x, double y, double z, boolean relative) {
        super(id, category, random);
        this.field_5442 = volume;
        this.pitch = pitch;
        this.field_5446 = repeat;
        this.field_5451 = repeatDelay;
        this.field_5440 = attenuation;
        this.x = x;
        this.y = y;
        this.z = z;
        this.field_18936 = relative;
    }

    /** A jukebox disc at a position. */
    public static class_1109 method_4760(class_3414 sound, class_243 pos) {
        return new class_1109(sound.method_14833(), class_3419.field_15247, 4f, 1f, class_5819.method_43047(), false, 0,
                class_1113.class_1114.field_5476, pos.x, pos.y, pos.z, false);
    }
}
