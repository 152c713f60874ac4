// Stand-in for the Sound Physics Remastered mod (it can't be had here): its sound rate settings.
package com.sonicether.soundphysics;

import com.sonicether.soundphysics.config.SoundRateConfig;

public class SoundPhysicsMod {
    public static final SoundRateConfig SOUND_RATE_CONFIG = new SoundRateConfig();
}
