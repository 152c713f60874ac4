/*
 * Gives code such as FilmStereoMixin read access to the private volume field of class_1102 through
 * a Mixin accessor.
 */
package gg.welvevo.music.mixin;

import net.minecraft.class_1102;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/** Exposes a sound instance's base volume. */
@Mixin(class_1102.class)
public interface AbstractSoundInstanceAccessor {
    @Accessor("volume")
    float welvevo$volume();
}
