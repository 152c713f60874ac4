// Stand-in for the Sodium Extra mod (it can't be had here): its options, kept in config/sodium-extra-options.json.
package me.flashyreese.mods.sodiumextra.client;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.Gson;

import net.fabricmc.loader.api.FabricLoader;

public class SodiumExtraClientMod {
    private static Options options;

    /** The options, read from their file on the first call (defaults when there is none). */
    public static synchronized Options options() {
        if (options == null) {
            try {
                Path file = Options.file();
                options = Files.exists(file) ? new Gson().fromJson(Files.readString(file), Options.class) : new Options();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return options;
    }

    public static class Options {
        public RenderSettings renderSettings = new RenderSettings();

        static Path file() {
            return FabricLoader.getInstance().getConfigDir().resolve("sodium-extra-options.json");
        }

        public void writeChanges() throws IOException {
            Files.createDirectories(file().getParent());
            Files.writeString(file(), new Gson().toJson(this));
        }
    }

    public static class RenderSettings {
        public boolean enchantingTableBook = true;
    }
}
