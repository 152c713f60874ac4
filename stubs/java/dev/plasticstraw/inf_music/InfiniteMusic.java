// Stand-in for the Infinite Music mod (it can't be had here): its config and the music instance it keeps.
package dev.plasticstraw.inf_music;

import net.minecraft.class_1113;

public class InfiniteMusic {
    public static final Config CONFIG = new Config();
    /** The music instance that the music tracker played last. */
    public static class_1113 musicInstance;

    public static class Config {
        public boolean pauseForDiscMusic = true;
    }
}
