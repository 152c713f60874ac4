/*
 * Lets CardCabinetScreenMixin read a handled screen's origin, which its hover test subtracts from
 * mouse coordinates.
 */
package gg.welvevo.music.mixin;

import org.spongepowered.asm.mixin.Mixin;

/** Exposes a handled screen's origin. */
@Mixin(net.minecraft.class_465.class)
public interface HandledScreenAccessor {
    @org.spongepowered.asm.mixin.gen.Accessor("x") int welvevo$x();
    @org.spongepowered.asm.mixin.gen.Accessor("y") int welvevo$y();
}
