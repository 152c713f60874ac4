package gg.welvevo.music.mixin;

import java.util.Collections;
import java.util.Map;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;

/** Inventory Profiles Next walks every slot of the open container to build its slot maps; for containers with more
 *  than 1000 slots it gets an empty map instead. */
@Pseudo
@Mixin(targets = {
    "org.anti_ad.mc.ipnext.event.autorefill.AutoRefillHandler",
    "org.anti_ad.mc.ipnext.event.SlotHighlightHandler",
}, remap = false)
public abstract class IpnBigContainerMixin {
    @org.spongepowered.asm.mixin.injection.Inject(
        method = "getSlotLocations()Ljava/util/Map;", at = @org.spongepowered.asm.mixin.injection.At("HEAD"),
        cancellable = true, require = 0, remap = false)
    private void welvevo$skipHugeContainers(org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable<Map<?, ?>> cir) {
        // The limit is exclusive: 1000 slots still get maps. With no handled screen open, the maps
        // are built as usual.
        if (net.minecraft.class_310.method_1551().field_1755 instanceof net.minecraft.class_465<?> hs
            && hs.method_17577().field_7761.size() > 1000) cir.setReturnValue(Collections.emptyMap());
    }
}
