// Stand-in for Fabric Loader's class loader: defines every game and mod class from the class path,
// after the real Mixin library has transformed it. Used as the JVM's system class loader
// (-Djava.system.class.loader) or through Launcher.
package net.fabricmc.loader.stub;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public class TransformingClassLoader extends ClassLoader {
    private static final String[] PARENT_FIRST = {"java.", "javax.", "jdk.", "sun.", "com.sun.", "org.spongepowered.",
            "org.objectweb.asm.", "com.google.", "net.fabricmc.loader.stub.", "org.junit.", "org.opentest4j.",
            "org.apiguardian.", "org.apache.maven.", "org.slf4j."};
    private static List<JsonObject> mods;
    private boolean booted;

    static {
        registerAsParallelCapable();
    }

    public TransformingClassLoader(ClassLoader parent) {
        super(parent);
    }

    /** Every fabric.mod.json on the class path. */
    public static synchronized List<JsonObject> modDescriptors() {
        if (mods == null) {
            List<JsonObject> found = new ArrayList<>();
            try {
                for (URL u : Collections.list(TransformingClassLoader.class.getClassLoader().getResources("fabric.mod.json")))
                    try (InputStream in = u.openStream()) {
                        found.add(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
                    }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            mods = found;
        }
        return mods;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            Class<?> c = findLoadedClass(name);
            if (c == null) {
                for (String p : PARENT_FIRST)
                    if (name.startsWith(p)) return super.loadClass(name, resolve);
                byte[] bytes = StubMixinService.bytes(name);
                if (bytes == null) throw new ClassNotFoundException(name);
                boot();
                bytes = StubMixinService.transformer.transformClassBytes(name, name, bytes);
                c = defineClass(name, bytes, 0, bytes.length);
            }
            if (resolve) resolveClass(c);
            return c;
        }
    }

    private void boot() {
        if (booted) return;
        booted = true;
        StubMixinService.loader = this;
        MixinBootstrap.init();
        // Each mixins entry must be a plain string here, since getAsString fails on an object
        // entry with config and environment, which Fabric accepts.
        for (JsonObject mod : modDescriptors())
            if (mod.has("mixins"))
                for (JsonElement config : mod.getAsJsonArray("mixins"))
                    Mixins.addConfiguration(config.getAsString());
        try {
            var gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
