/*
 * Rewrites the return value of class_310's getMusicType in a fixed order: starfall first, then our
 * worlds, then a guarded fallback. Each branch reports its choice through WelvevoMusic.note before
 * returning. Any failure in the fallback leaves the vanilla choice as it was.
 */
package gg.welvevo.music.mixin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Picks our music: the starfall theme in starfall, the overworld playlist in our worlds, the menu theme without a
 *  world, and the overworld playlist in place of other vanilla music. Boss worlds keep what was chosen. */
@Mixin(net.minecraft.class_310.class)
public abstract class MusicTypeMixin {
    /**
     * A shadow of the target's own field. It is null when no world is loaded, and the branches
     * below test for that.
     */
    @Shadow public net.minecraft.class_638 field_1687;

    /**
     * At RETURN the vanilla choice is already in cir, so each branch can read it before replacing
     * it.
     */
    @Inject(method = "getMusicType", at = @At("RETURN"), cancellable = true)
    private void welvevo$ourMusic(CallbackInfoReturnable<net.minecraft.class_5195> cir) {
        // field_5578 is kept even in starfall. This test runs before any null check, so
        // WelvevoMusic.starfall may receive a null field_1687.
        if (gg.welvevo.music.WelvevoMusic.starfall(field_1687) && cir.getReturnValue() != net.minecraft.class_1143.field_5578) {
            gg.welvevo.music.WelvevoMusic.note("starfall " + gg.welvevo.music.WelvevoMusic.STARFALL.method_14833());
            cir.setReturnValue(gg.welvevo.music.WelvevoMusic.STARFALL_MUSIC);
            return;
        }
        if (field_1687 != null && gg.welvevo.music.WelvevoMusic.ours(field_1687)) {
            gg.welvevo.music.WelvevoMusic.note("playlist " + field_1687.method_27983().method_29177());
            cir.setReturnValue(gg.welvevo.music.WelvevoMusic.OVERWORLD_MUSIC);
            return;
        }
        // Any Throwable in the fallback, such as a null in the id chain, leaves the vanilla choice
        // in place.
        try {
            final net.minecraft.class_5195 wanted = cir.getReturnValue();
            // Null and field_5578 pass through, so the menu theme is not forced when vanilla
            // picked either.
            if (wanted == null || wanted == net.minecraft.class_1143.field_5578) return;
            // Boss worlds keep the vanilla choice here, while MusicTrackerMixin separately stops
            // the tracker there.
            if (field_1687 != null && gg.welvevo.music.WelvevoMusic.boss(field_1687)) return;
            if (field_1687 == null) {
                gg.welvevo.music.WelvevoMusic.note("menu " + gg.welvevo.music.WelvevoMusic.MENU.method_14833());
                cir.setReturnValue(gg.welvevo.music.WelvevoMusic.MENU_MUSIC);
                return;
            }
            // Reads the namespace of the chosen music's sound id; music from any other namespace
            // keeps its own track.
            String ns = wanted.method_27279().comp_349().method_14833().method_12836();
            if (!"minecraft".equals(ns)) return;                                       // only vanilla music is replaced
            gg.welvevo.music.WelvevoMusic.note("vanilla-replaced "
                + (field_1687 == null ? "loading" : field_1687.method_27983().method_29177().toString())
                + " " + wanted.method_27279().comp_349().method_14833());
            cir.setReturnValue(gg.welvevo.music.WelvevoMusic.OVERWORLD_MUSIC);
        } catch (Throwable ignored) {}
    }
}
