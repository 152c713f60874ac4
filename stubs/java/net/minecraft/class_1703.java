// Stand-in for Minecraft 1.21.1 (intermediary names; Minecraft cannot be had here).
package net.minecraft;

/** ScreenHandler: its slots. */
public abstract class class_1703 {
    public final class_2371<class_1735> field_7761 = new class_2371<>();

    protected class_1735 addSlot(class_1735 slot) {
        slot.field_7874 = field_7761.size();
        field_7761.add(slot);
        return slot;
    }
}
