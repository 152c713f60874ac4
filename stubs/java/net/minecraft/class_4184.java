// Stand-in for Minecraft 1.21.1 (intermediary names; Minecraft cannot be had here).
package net.minecraft;

/** Camera: at the eyes of the client's camera entity. */
public class class_4184 {
    private final class_310 client;

    class_4184(class_310 client) { this.client = client; }

    /**
     * There is no third-person offset or smoothing here, unlike the game's camera.
     */
    public class_243 method_19326() {
        class_1297 e = client.method_1560();
        return e == null ? new class_243(0, 0, 0) : new class_243(e.method_23317(), e.method_23320(), e.method_23321());
    }
}
