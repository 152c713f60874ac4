// Stand-in for Sound Physics Remastered's SoundRateConfig (the mod can't be had here): how many of each sound it
// processes at once.
package com.sonicether.soundphysics.config;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2960;

public class SoundRateConfig {
    public static final int DEFAULT = 10;
    /** Sound id to its own limit. */
    public final Map<String, Integer> rates = new HashMap<>(Map.of("minecraft:entity.cow.ambient", 4));

    public Integer getMaxCount(class_2960 sound) {
        return rates.getOrDefault(sound.toString(), DEFAULT);
    }
}
