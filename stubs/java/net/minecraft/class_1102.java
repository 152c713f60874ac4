// Stand-in for Minecraft 1.21.1 (intermediary names; Minecraft cannot be had here).
package net.minecraft;

/** AbstractSoundInstance. */
public abstract class class_1102 implements class_1113 {
    protected class_1111 sound;
    protected final class_3419 category;
    protected final class_2960 id;
    protected final class_5819 random;
    protected float field_5442 = 1f;
    protected float pitch = 1f;
    protected double x, y, z;
    protected boolean field_5446;
    protected int field_5451;
    protected class_1113.class_1114 field_5440 = class_1113.class_1114.field_5476;
    protected boolean field_18936;

    protected class_1102(class_3414 sound, class_3419 category, class_5819 random) {
        this(sound.method_14833(), category, random);
    }

    protected class_1102(class_2960 id, class_3419 category, class_5819 random) {
        this.id = id;
        this.category = category;
        this.random = random;
    }

    @Override public class_2960 method_4775() { return id; }
    @Override public class_1146 method_4783(class_1144 soundManager) {
        class_1146 set = soundManager.set(id);
        // An unknown id leaves the sound null here, where the game puts its missing-sound
        // placeholder instead.
        sound = set == null ? null : set.pick(random);
        return set;
    }
    @Override public class_1111 method_4776() { return sound; }
    @Override public class_3419 method_4774() { return category; }
    @Override public boolean method_4786() { return field_5446; }
    @Override public boolean method_4787() { return field_18936; }
    @Override public int method_4780() { return field_5451; }
    @Override public float method_4781() { return field_5442; }
    @Override public float method_4782() { return pitch; }
    @Override public double method_4784() { return x; }
    @Override public double method_4779() { return y; }
    @Override public double method_4778() { return z; }
    @Override public class_1113.class_1114 method_4777() { return field_5440; }
}
