// Stand-in for Minecraft 1.21.1 (intermediary names; Minecraft cannot be had here).
package net.minecraft;

/** ClientPlayNetworkHandler. */
public class class_634 extends class_8673 implements class_2602 {
    private final class_310 client;

    public class_634(class_310 client) { this.client = client; }

    /** Plays the sound at the entity, or nothing when the entity is not loaded. */
    @Override public void method_11125(class_2765 packet) {
        class_2600.method_11074(packet, this, client);
        class_1297 e = client.field_1687.method_8469(packet.method_11883());
        // The game plays a sound that follows the entity as it moves; this stub plays a fixed
        // sound where the entity stood.
        if (e != null)
            client.method_1483().method_4873(new class_1109(packet.method_11882().comp_349().method_14833(), packet.method_11881(),
                    packet.method_11885(), packet.method_11880(), class_5819.method_43049(packet.method_43235()), false, 0,
                    class_1113.class_1114.field_5476, e.method_23317(), e.method_23318(), e.method_23321(), false));
    }
}
