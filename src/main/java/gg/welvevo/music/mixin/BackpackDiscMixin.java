/*
 * Hooks the start of the targeted storage sound handler so that, while DiscGuard.FIX is set, the
 * entity id from the call decides whether the disc sound proceeds or the call is cancelled. Both
 * outcomes write a log line naming the sound id.
 */
package gg.welvevo.music.mixin;

import gg.welvevo.music.DiscGuard;
import gg.welvevo.music.WelvevoMusic;

import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** With {@link DiscGuard#FIX} on, a storage jukebox disc only plays when the storage entity is a player;
 *  any other (or unknown) entity's disc is muted. Soft-required: a missing target leaves the mixin inert. */
@Pseudo
@Mixin(targets = "net.p3pp3rf1y.sophisticatedcore.upgrades.jukebox.StorageSoundHandler")
public abstract class BackpackDiscMixin {

    /**
     * require = 0 lets loading continue when this descriptor is not found, and remap = false keeps
     * the descriptor string as written.
     */
    @Inject(method = "playStorageSound(Lnet/minecraft/class_3414;Ljava/util/UUID;I)V",
        at = @At("HEAD"), cancellable = true, remap = false, require = 0)
    private static void welvevo$onlyPlayersBackpackDisc(class_3414 sound, UUID storage, int entityId, CallbackInfo ci) {
        // With the flag off, nothing is looked up or logged and the handler runs unchanged.
        if (!DiscGuard.FIX) return;
        class_310 mc = class_310.method_1551();
        // With field_1687 null, e stays null, which counts as an unknown entity and mutes the
        // disc.
        class_1297 e = mc.field_1687 == null ? null : mc.field_1687.method_8469(entityId);
        // The "?" placeholder lets both log lines handle a null sound without dereferencing it.
        final String id = sound == null ? "?" : String.valueOf(sound.method_14833());
        if (e instanceof class_1657) {
            WelvevoMusic.LOG.info("[music] WELVEVO_MUSIC_DISC backpack-player {} {}",
                e.method_5477().getString(), id);
            return;
        }
        WelvevoMusic.LOG.info("[music] WELVEVO_MUSIC_DISC backpack-muted {} on {}",
            id, e == null ? "?" : class_7923.field_41177.method_10221(e.method_5864()));
        // Cancelling at HEAD skips the whole of playStorageSound, so nothing starts for this
        // storage.
        ci.cancel();
    }
}
