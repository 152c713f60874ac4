// Stand-in for Sophisticated Core's StorageSoundHandler (the mod can't be had here): the discs of storage jukeboxes,
// played at their entity and kept by storage UUID.
package net.p3pp3rf1y.sophisticatedcore.upgrades.jukebox;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1109;
import net.minecraft.class_1113;
import net.minecraft.class_1297;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3414;

public class StorageSoundHandler {
    private static final Map<UUID, class_1113> SOUNDS = new HashMap<>();

    public static void playStorageSound(class_3414 sound, UUID storage, int entityId) {
        class_310 mc = class_310.method_1551();
        class_1297 e = mc.field_1687 == null ? null : mc.field_1687.method_8469(entityId);
        if (e == null) return;
        stopStorageSound(storage);
        class_1113 s = class_1109.method_4760(sound, new class_243(e.method_23317(), e.method_23318(), e.method_23321()));
        SOUNDS.put(storage, s);
        mc.method_1483().method_4873(s);
    }

    public static void stopStorageSound(UUID storage) {
        class_1113 s = SOUNDS.remove(storage);
        if (s != null) class_310.method_1551().method_1483().method_4870(s);
    }
}
