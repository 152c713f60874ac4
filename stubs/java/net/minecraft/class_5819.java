// Stand-in for Minecraft 1.21.1 (intermediary names; Minecraft cannot be had here).
package net.minecraft;

/** Random. */
public interface class_5819 {
    /** A number from min to max, both included (stand-in). */
    int between(int min, int max);

    static class_5819 method_43047() {
        return method_43049(System.nanoTime());
    }

    static class_5819 method_43049(long seed) {
        java.util.Random r = new java.util.Random(seed);
        // When max is below min this gives min, where the game's nextBetween would throw.
        return (min, max) -> max <= min ? min : min + r.nextInt(max - min + 1);
    }
}
