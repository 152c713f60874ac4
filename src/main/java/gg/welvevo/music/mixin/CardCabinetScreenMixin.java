package gg.welvevo.music.mixin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Slot hover test for the CobblemonCards cabinet and binder screens: a 16x16 card slot on the current page gets a
 *  38x54 hit box around its card, every other slot the plain one. Soft-required: a miss leaves the screens vanilla. */
@Pseudo
@Mixin(targets = {"com.howlite.cobblemoncards.screen.CardCabinetScreen",
    "com.howlite.cobblemoncards.screen.BinderScreen"}, remap = false)
public abstract class CardCabinetScreenMixin {

    @Shadow(remap = false)
    private boolean isRendering;

    /** Card slots per page. */
    private static final int WELVEVO_VISIBLE_PAGE_SIZE = 12;
    /** getCurrentPage/getMaxPages, looked up once per menu class. */
    private static final java.util.Map<Class<?>, java.lang.reflect.Method[]> welvevo$menuMethods = new java.util.concurrent.ConcurrentHashMap<>();

    @Inject(method = "method_2378(IIIIDD)Z", at = @At("HEAD"), cancellable = true, require = 0, remap = false)
    private void welvevo$fastOverSlot(int x, int y, int width, int height, double mouseX, double mouseY, CallbackInfoReturnable<Boolean> cir) {
        try {
            // While the screen draws itself, every slot reports not hovered.
            if (isRendering) { cir.setReturnValue(false); return; }
            HandledScreenAccessor hs = (HandledScreenAccessor) this;
            final int sx = hs.welvevo$x(), sy = hs.welvevo$y();
            // Only 16x16 slots can be cards; any other size uses the plain box widened by one
            // pixel.
            if (width != 16 || height != 16)
                { cir.setReturnValue(within(sx, sy, x, y, width, height, mouseX, mouseY)); return; }
            Object menu = ((net.minecraft.class_465<?>) (Object) this).method_17577();
            java.lang.reflect.Method[] pageMethods = welvevo$menuMethods.get(menu.getClass());
            // Two threads may look up the same methods at once; the later put only replaces an
            // equal array.
            if (pageMethods == null) {
                pageMethods = new java.lang.reflect.Method[]{menu.getClass().getMethod("getCurrentPage"), menu.getClass().getMethod("getMaxPages")};
                welvevo$menuMethods.put(menu.getClass(), pageMethods);
            }
            final int page = (Integer) pageMethods[0].invoke(menu);
            // Card slots over all pages, for example 3 pages give 36.
            final int cards = (Integer) pageMethods[1].invoke(menu) * WELVEVO_VISIBLE_PAGE_SIZE;
            java.util.List<net.minecraft.class_1735> slots = ((net.minecraft.class_465<?>) (Object) this).method_17577().field_7761;
            // Scans only this page's range, for example page 2 covers indexes 24 to 35, clipped to
            // the slot list and the card total.
            for (int i = Math.max(0, page * WELVEVO_VISIBLE_PAGE_SIZE), end = Math.min(Math.min(slots.size(), cards), page * WELVEVO_VISIBLE_PAGE_SIZE + WELVEVO_VISIBLE_PAGE_SIZE); i < end; i++) {
                net.minecraft.class_1735 s = slots.get(i);
                // The 38x54 box starts 11 pixels left of and 19 above the slot, so the 16x16 slot
                // lies inside the card.
                if (s.method_7682() && s.field_7873 == x && s.field_7872 == y && s.field_7874 < cards)
                    { cir.setReturnValue(within(sx, sy, x - 11, y - 19, 38, 54, mouseX, mouseY)); return; }
            }
            // A 16x16 slot that matched no visible card keeps the plain box.
            cir.setReturnValue(within(sx, sy, x, y, width, height, mouseX, mouseY));
        } catch (Throwable ignored) {}   // on failure the screen's own hover test runs
    }

    /** Whether the mouse, relative to the screen origin, lies in the box widened by one pixel on each side. */
    private static boolean within(int sx, int sy, int x, int y, int w, int h, double mx, double my) {
        // For example, with origin x 100 and slot x 8, mouse x from 107 up to but not including
        // 125 hits.
        double dx = mx - sx, dy = my - sy;
        return dx >= x - 1 && dx < x + w + 1 && dy >= y - 1 && dy < y + h + 1;
    }
}
