// Stand-in for Inventory Profiles Next's SlotHighlightHandler (the mod can't be had here): its map of the open
// screen's slots.
package org.anti_ad.mc.ipnext.event;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1735;
import net.minecraft.class_310;
import net.minecraft.class_465;

public class SlotHighlightHandler {
    /** Every slot of the open handled screen by id. */
    public Map<Integer, class_1735> getSlotLocations() {
        Map<Integer, class_1735> map = new HashMap<>();
        if (class_310.method_1551().field_1755 instanceof class_465<?> screen)
            for (class_1735 slot : screen.method_17577().field_7761) map.put(slot.field_7874, slot);
        return map;
    }
}
