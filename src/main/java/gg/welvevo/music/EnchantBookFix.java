package gg.welvevo.music;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Switches Sodium Extra's enchanting table book option on, once. A marker file in
 * the welvevo config directory keeps it from being forced again, so the player
 * can switch it off afterwards.
 */
final class EnchantBookFix {
    private EnchantBookFix() {
    }

	static void once()
	{
		Path dir = FabricLoader.getInstance().getConfigDir();
		Path marker = dir.resolve("welvevo").resolve("enchanting-book-on.done");
		// Without sodium-extra no marker is written, so the switch is tried on a later start once
		// the mod is present.
		if (Files.exists(marker)
				|| !FabricLoader.getInstance().isModLoaded("sodium-extra"))
		{
			return;
		}
		try
		{
			Class<?> mod = Class.forName("me.flashyreese.mods.sodiumextra.client.SodiumExtraClientMod");
			Object options = mod.getMethod("options").invoke(null);
			Object settings = options.getClass().getField("renderSettings").get(options);
			Field book = settings.getClass().getField("enchantingTableBook");
			boolean was = book.getBoolean(settings);
			if (!was)
			{
				book.setBoolean(settings, true);
				// Changes are written only when the value was actually switched.
				options.getClass().getMethod("writeChanges").invoke(options);
			}
			// The marker is also written when the option was already on, so it is never forced
			// again.
			Files.createDirectories(marker.getParent());
			Files.writeString(marker, "enchanting_table_book was " + was
					+ ", set true once by welvevo-music (15 Nov 2026 fix)\n",
					StandardCharsets.UTF_8);
			WelvevoMusic.LOG.info("[music] WELVEVO_ENCHANT_BOOK was={} now=true (once, marker {})",
					was, marker.getFileName());
		}
		catch (ReflectiveOperationException | LinkageError e)
		{
			// No marker is written here either, so each start retries and logs this warning again.
			WelvevoMusic.LOG.warn("[music] WELVEVO_ENCHANT_BOOK could not switch the book on: {}", e.toString());
		}
		catch (IOException | RuntimeException e)
		{
			// A cosmetic option must not break client start. Without the marker it is
			// tried again next start.
			WelvevoMusic.LOG.warn("[music] WELVEVO_ENCHANT_BOOK could not switch the book on: {}", e.toString());
		}
	}
}
