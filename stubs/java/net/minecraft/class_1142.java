// Stand-in for Minecraft 1.21.1 (intermediary names; Minecraft cannot be had here).
package net.minecraft;

/** MusicTracker: plays the client's chosen music when nothing plays and its delay has run out. */
public class class_1142 {
    private final class_310 client;
    private final class_5819 random = class_5819.method_43047();
    private class_1113 current;
    private int delay = 100;

    public class_1142(class_310 client) { this.client = client; }

    public void method_18669() {
        class_5195 type = client.method_1544();
        class_1144 sounds = client.method_1483();
        if (current != null && type.replace && !type.method_27279().comp_349().method_14833().equals(current.method_4775()))
            sounds.method_4870(current);
        if (current != null && !sounds.method_4877(current)) {
            current = null;
            // This replaces the delay outright, where the game keeps the smaller of the running
            // delay and the new random one.
            delay = random.between(type.minDelay, type.maxDelay);
        }
        delay = Math.min(delay, type.maxDelay);
        if (current == null && delay-- <= 0) {
            current = new class_1109(type.method_27279().comp_349().method_14833(), class_3419.field_15253, 1f, 1f, random,
                    false, 0, class_1113.class_1114.field_5478, 0, 0, 0, true);
            sounds.method_4873(current);
            dev.plasticstraw.inf_music.InfiniteMusic.musicInstance = current; // what Infinite Music keeps
        }
    }

    /** Stops the current song; the delay that was running before it goes on. */
    public void method_4859() {
        if (current != null) client.method_1483().method_4870(current);
        current = null;
    }
}
