// Stand-in for the CobblemonCards mod's CardCabinetScreen (the mod can't be had here).
package com.howlite.cobblemoncards.screen;

import net.minecraft.class_1735;
import net.minecraft.class_465;

public class CardCabinetScreen extends class_465<CardMenu> {
    private boolean isRendering;

    public CardCabinetScreen(CardMenu menu) {
        super(menu);
        field_2776 = 100;
        field_2800 = 20;
    }

    /** Draws the screen; returns the slot it shows as hovered. */
    public class_1735 render(double mouseX, double mouseY) {
        isRendering = true;
        try {
            return slotAt(mouseX, mouseY);
        } finally {
            isRendering = false;
        }
    }

    @Override
    protected boolean method_2378(int x, int y, int width, int height, double pointX, double pointY) {
        return super.method_2378(x, y, width, height, pointX, pointY);
    }
}
