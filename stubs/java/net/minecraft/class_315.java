// Stand-in for Minecraft 1.21.1 (intermediary names; Minecraft cannot be had here).
package net.minecraft;

/** GameOptions: the volume of each sound category. */
public class class_315 {
    private final java.util.Map<class_3419, Float> volumes = new java.util.EnumMap<>(class_3419.class);

    public float method_1630(class_3419 category) { return volumes.getOrDefault(category, 1f); }

    public void setVolume(class_3419 category, float volume) { volumes.put(category, volume); }
}
