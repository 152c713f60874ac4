package gg.welvevo.music.mixin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Decides each tick whether the music tracker may run: it stays silent while muted, in cinema, inside the maison,
 *  while the sisters' theme is audible, in a boss world and near an audible disc. */
@Mixin(value = net.minecraft.class_1142.class, priority = 500)
public abstract class MusicTrackerMixin {
    /** Test-only switch: keep music running with the master or music slider at 0. */
    private static final boolean IGNORE_MUTE = Boolean.getBoolean("welvevo.music.test.ignoreMute");
    @Shadow public abstract void method_4859();

    // Edge flags, so notes and stops happen once per transition.
    private static boolean wasMuted, nearDisc;
    private static boolean wasStarfall;

    /**
     * The order is overlay, mute, starfall switch, cinema, maison, sisters' theme, boss, then
     * disc; each earlier branch that cancels hides the later ones.
     */
    @Inject(method = "tick", at = @At("HEAD"), cancellable = true)
    private void welvevo$gateMusic(CallbackInfo ci) {
        net.minecraft.class_310 mc = net.minecraft.class_310.method_1551();
        if (mc.method_18506() != null) { ci.cancel(); return; }   // an overlay is up
        // Either the master or the music slider at 0 counts as muted.
        boolean muted = !IGNORE_MUTE
            && (mc.field_1690.method_1630(net.minecraft.class_3419.field_15250) <= 0f
             || mc.field_1690.method_1630(net.minecraft.class_3419.field_15253) <= 0f);
        if (muted) {
            // Notes and stops only on the first muted tick; later muted ticks just cancel.
            if (!wasMuted) {
                gg.welvevo.music.WelvevoMusic.note("muted - no songs until the master and music sliders are above 0");
                method_4859();                                          // a clip already playing stops too
            }
            wasMuted = true;
            ci.cancel();
            return;
        }
        wasMuted = false;
        // Entering or leaving starfall stops the other side's track.
        boolean inStarfall = gg.welvevo.music.WelvevoMusic.starfall(mc.field_1687);
        // Runs before the cinema, maison and boss checks, so a starfall change during them still
        // stops the other track.
        if (wasStarfall && !inStarfall) {
            gg.welvevo.music.WelvevoMusic.note("starfall-left");
            mc.method_1483().method_4875(gg.welvevo.music.WelvevoMusic.STARFALL.method_14833(), net.minecraft.class_3419.field_15253);
            method_4859();
        } else if (inStarfall && !wasStarfall) {
            gg.welvevo.music.WelvevoMusic.note("starfall-arrived");
            mc.method_1483().method_4875(gg.welvevo.music.WelvevoMusic.OVERWORLD.method_14833(), net.minecraft.class_3419.field_15253);
            method_4859();
        }
        wasStarfall = inStarfall;
        // Cinema also stops the sisters' theme at once, where leaving the maison only fades it.
        if (gg.welvevo.music.WelvevoMusic.cinema(mc)) {
            gg.welvevo.music.WelvevoMusic.note("cinema-silence");
            method_4859();
            gg.welvevo.music.SistersTheme.stopNow(mc);
            ci.cancel();
            return;
        }
        if (gg.welvevo.music.WelvevoMusic.maisonInside(mc)) {
            gg.welvevo.music.WelvevoMusic.note("maison-inside");
            method_4859();
            gg.welvevo.music.SistersTheme.play(mc);
            ci.cancel();
            return;
        }
        // Outside the maison the theme fades, and the tracker stays paused until it is no longer
        // audible.
        gg.welvevo.music.SistersTheme.fadeOut();
        if (gg.welvevo.music.SistersTheme.audible(mc)) { ci.cancel(); return; }
        if (mc.field_1687 != null && gg.welvevo.music.WelvevoMusic.boss(mc.field_1687)) {
            gg.welvevo.music.WelvevoMusic.note("boss-silence " + mc.field_1687.method_27983().method_29177());
            method_4859();
            ci.cancel();
            return;
        }
        // The self test runs only on ticks that no earlier branch cancelled.
        gg.welvevo.music.SelfTest.tick(mc);
        net.minecraft.class_1113 disc = mc.field_1687 == null ? null : gg.welvevo.music.DiscGuard.audibleDisc(mc);
        if (disc != null) {
            // Music stops once on reaching a disc; nearDisc clears when no disc is audible, so the
            // next disc stops it again.
            if (!nearDisc) { gg.welvevo.music.WelvevoMusic.note("disc-nearby " + disc.method_4775()); method_4859(); }
            nearDisc = true;
            ci.cancel();
            return;
        }
        nearDisc = false;
    }
}
