// Stand-in for Minecraft 1.21.1 (intermediary names; Minecraft cannot be had here).
package net.minecraft;

/** WeightedSoundSet: the sounds of one event. */
public class class_1146 {
    final java.util.List<class_1111> sounds = new java.util.ArrayList<>();

    /**
     * The pick is uniform here, where the game weighs each sound by its weight.
     */
    class_1111 pick(class_5819 random) { return sounds.get(random.between(0, sounds.size() - 1)); }
}
