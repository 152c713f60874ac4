// Stand-in for Fabric Loader's FabricLoader: the config directory, the loaded mods and the entrypoints
// that the mods' fabric.mod.json files name.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.fabricmc.loader.stub.TransformingClassLoader;

public final class FabricLoader {
    /** The other mods, present here as the stand-ins in stubs/. */
    private static final Set<String> STAND_IN_MODS = Set.of("minecraft", "fabricloader", "sodium-extra",
            "infinitemusic", "sound_physics_remastered", "sophisticatedcore", "cobblemoncards",
            "inventoryprofilesnext", "welvevo_onboarding");
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    /** The run directory's config/ (the run directory is the working directory, or -Dwelvevo.runDir). */
    public Path getConfigDir() {
        return Path.of(System.getProperty("welvevo.runDir", ".")).resolve("config");
    }

    public boolean isModLoaded(String id) {
        // Ids in the fixed set count as loaded without any descriptor; Fabric Loader answers only
        // from the mods it actually loaded.
        return STAND_IN_MODS.contains(id)
                || TransformingClassLoader.modDescriptors().stream().anyMatch(m -> id.equals(m.get("id").getAsString()));
    }

    /** Creates the named entrypoints of every mod, as Fabric does. */
    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> out = new ArrayList<>();
        for (JsonObject mod : TransformingClassLoader.modDescriptors()) {
            JsonObject points = mod.getAsJsonObject("entrypoints");
            if (points == null || !points.has(key)) continue;
            for (JsonElement e : points.getAsJsonArray(key)) {
                try {
                    // Only class names with a no-argument constructor work here; Fabric Loader
                    // also accepts Class::member references and adapter objects.
                    out.add(type.cast(Class.forName(e.getAsString(), true, FabricLoader.class.getClassLoader())
                            .getDeclaredConstructor().newInstance()));
                } catch (ReflectiveOperationException ex) {
                    throw new RuntimeException("entrypoint " + e, ex);
                }
            }
        }
        return out;
    }
}
