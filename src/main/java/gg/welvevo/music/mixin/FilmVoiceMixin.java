/*
 * Runs inside the entity-sound packet handler and looks up the packet's entity id in field_1687.
 * Only a display entity during cinema, or a missing entity with a welvevo_maisonintro sound, leads
 * to a non-positional class_1109 built from the packet. In those cases the vanilla handling is
 * cancelled.
 */
package gg.welvevo.music.mixin;

import org.spongepowered.asm.mixin.Mixin;

/** Plays an entity sound packet without position when it comes from a display entity during cinema, or from an
 *  entity that is not loaded if the sound is in the {@code welvevo_maisonintro} namespace. */
@Mixin(net.minecraft.class_634.class)
public abstract class FilmVoiceMixin {
    /**
     * Placed after the forceMainThread call, so the body runs once handling has reached that point
     * rather than at the very start of the handler.
     */
    @org.spongepowered.asm.mixin.injection.Inject(method = "onPlaySoundFromEntity", cancellable = true, require = 0,
        at = @org.spongepowered.asm.mixin.injection.At(value = "INVOKE", shift = org.spongepowered.asm.mixin.injection.At.Shift.AFTER,
            target = "Lnet/minecraft/network/NetworkThreadUtils;forceMainThread(Lnet/minecraft/network/packet/Packet;Lnet/minecraft/network/listener/PacketListener;Lnet/minecraft/util/thread/ThreadExecutor;)V"))
    private void welvevo$centreFilmVoice(net.minecraft.class_2765 packet, org.spongepowered.asm.mixin.injection.callback.CallbackInfo ci) {
        try {
            net.minecraft.class_310 mc = net.minecraft.class_310.method_1551();
            // Without a world there is nothing to look up, so the packet is left to the normal
            // handler.
            if (mc.field_1687 == null) return;
            var sound = packet.method_11882().comp_349();
            var id = sound.method_14833();
            net.minecraft.class_1297 e = mc.field_1687.method_8469(packet.method_11883());
            boolean film = e instanceof net.minecraft.class_8113 && gg.welvevo.music.WelvevoMusic.cinema(mc);
            // lost applies only when the id resolves to nothing; a loaded non-display entity with
            // a sound in that namespace still plays where it stands.
            boolean lost = e == null && "welvevo_maisonintro".equals(id.method_12836());
            if (!film && !lost) return;
            // Built from the packet's own fields with no repeat, zero delay, attenuation
            // field_5478 (which FilmStereoMixin also passes through untouched) and position 0, 0,
            // 0.
            mc.method_1483().method_4873(new net.minecraft.class_1109(
                id, packet.method_11881(), packet.method_11885(), packet.method_11880(),
                net.minecraft.class_5819.method_43049(packet.method_43235()), false, 0,
                net.minecraft.class_1113.class_1114.field_5478, 0.0, 0.0, 0.0, true));
            gg.welvevo.music.WelvevoMusic.LOG.info("[music] WELVEVO_FILM_CENTERED {} entity={}", id, film ? "display" : "missing");
            // Cancelling stops the vanilla handler from also playing the sound at the entity. An
            // exception before this line leaves vanilla handling in place.
            ci.cancel();
        } catch (Throwable ignored) {}
    }
}
