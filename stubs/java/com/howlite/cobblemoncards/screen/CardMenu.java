// Stand-in for the CobblemonCards mod's card menus (the mod can't be had here): 12 card slots a page, each page's in
// the same places and only the current page's enabled, then the player's 36 inventory slots.
package com.howlite.cobblemoncards.screen;

import net.minecraft.class_1703;
import net.minecraft.class_1735;

public class CardMenu extends class_1703 {
    private final int pages, page;

    public CardMenu(int pages, int page) {
        this.pages = pages;
        this.page = page;
        for (int i = 0; i < pages * 12; i++)
            addSlot(new class_1735(19 + i % 4 * 40, 27 + i % 12 / 4 * 56)).enabled = i / 12 == page;
        for (int i = 0; i < 36; i++) addSlot(new class_1735(8 + i % 9 * 18, 200 + i / 9 * 18));
    }

    public int getCurrentPage() { return page; }

    public int getMaxPages() { return pages; }
}
