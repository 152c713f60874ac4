package gg.welvevo.music.mixin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Keeps an NPC's mouth moving: a REST shape returned before the last 60 ms of the track is replaced by a fixed
 *  cycle of talking shapes, one every 110 ms. The shapes are read from the enum's own constants. */
@Pseudo
@Mixin(targets = "gg.welvevo.onboarding.anim.NpcMouthTracks$Track", remap = false)
public abstract class NpcMouthContinuousMixin {
    @Shadow(remap = false) @org.spongepowered.asm.mixin.Final private int ms;

    private static Object[] welvevo$talk;   // resolved once from the shape enum
    @Inject(method = "at(J)Lgg/welvevo/onboarding/voice/FaceRig$Shape;", at = @At("RETURN"), cancellable = true, require = 0, remap = false)
    private void welvevo$keepTalking(long t, CallbackInfoReturnable<Object> cir) {
        try {
            Object shape = cir.getReturnValue();
            // Only REST from 0 up to ms minus 60 is replaced; the last 60 ms and any other shape
            // pass through unchanged.
            if (t < 0 || t >= ms - 60 || !(shape instanceof Enum<?> e) || !"REST".equals(e.name())) return;
            Object[] talk = welvevo$talk;
            // Two threads may resolve this at once; both arrays hold the same constants.
            if (talk == null) {
                Class<?> c = e.getDeclaringClass();
                String[] names = {"AH", "L", "EE", "MBP", "OO", "AH", "FV", "EE", "AA", "L", "OO", "MBP"};
                talk = new Object[names.length];
                for (int i = 0; i < names.length; i++)
                    talk[i] = Enum.valueOf(c.asSubclass(Enum.class), names[i]);
                welvevo$talk = talk;
            }
            // One shape per 110 ms in a 1320 ms cycle; for example, t 500 gives index 4, OO.
            cir.setReturnValue(talk[(int) ((t / 110) % talk.length)]);
        } catch (Throwable ignored) {}
    }
}
