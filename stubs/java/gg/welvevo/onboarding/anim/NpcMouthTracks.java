// Stand-in for the server's onboarding mod's NpcMouthTracks (it can't be had here): a voice line's mouth track.
package gg.welvevo.onboarding.anim;

import gg.welvevo.onboarding.voice.FaceRig;

public class NpcMouthTracks {
    /** A timeline of mouth shapes, each from its time (ms) on, over a line ms long. */
    public static class Track {
        private final int ms;
        private final long[] times;
        private final FaceRig.Shape[] shapes;

        public Track(int ms, long[] times, FaceRig.Shape[] shapes) {
            this.ms = ms;
            this.times = times;
            this.shapes = shapes;
        }

        public FaceRig.Shape at(long t) {
            FaceRig.Shape shape = FaceRig.Shape.REST;
            for (int i = 0; i < times.length && times[i] <= t && t < ms; i++) shape = shapes[i];
            return shape;
        }
    }
}
