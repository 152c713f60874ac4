// Stand-in for Minecraft 1.21.1 (intermediary names; Minecraft cannot be had here).
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** SoundManager: resolves sound events against assets/NAMESPACE/sounds.json and keeps what plays. Nothing is
 *  decoded: a sound that is not ticked plays for LENGTH ticks. */
public class class_1144 {
    private static final Logger LOG = LoggerFactory.getLogger("SoundManager");
    public static final int LENGTH = 6000;
    private final Map<class_2960, class_1146> sets = new HashMap<>();
    private final Set<String> loaded = new HashSet<>();
    private final Map<class_1113, Integer> playing = new LinkedHashMap<>();

    class_1146 set(class_2960 id) {
        // Each namespace's sounds.json is read once, on its first lookup, where the game loads
        // them all when resources reload.
        if (loaded.add(id.method_12836())) load(id.method_12836());
        return sets.get(id);
    }

    private void load(String namespace) {
        try (InputStream in = class_1144.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/sounds.json")) {
            if (in == null) return;
            JsonObject events = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : events.entrySet()) {
                class_1146 set = new class_1146();
                // Every entry is taken as a file id, where the game resolves an entry of type
                // event as another sound event.
                for (JsonElement s : e.getValue().getAsJsonObject().getAsJsonArray("sounds"))
                    set.sounds.add(new class_1111(class_2960.method_60654(s.isJsonObject()
                            ? s.getAsJsonObject().get("name").getAsString() : s.getAsString())));
                sets.put(class_2960.method_60655(namespace, e.getKey()), set);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void method_4873(class_1113 sound) {
        if (!sound.method_26273()) return;
        if (sound.method_4783(this) == null) {
            // This warns on every attempt, where the game warns only once per unknown id.
            LOG.warn("Unable to play unknown soundEvent: {}", sound.method_4775());
            return;
        }
        playing.put(sound, 0);
    }

    public void method_4870(class_1113 sound) { playing.remove(sound); }

    public void method_4875(class_2960 id, class_3419 category) {
        playing.keySet().removeIf(s -> (id == null || id.equals(s.method_4775())) && (category == null || category == s.method_4774()));
    }

    public boolean method_4877(class_1113 sound) { return playing.containsKey(sound); }

    public Set<class_1113> playing() { return playing.keySet(); }

    /** One client tick: ticks the tickable sounds and drops those that are done or have played out. */
    public void tick() {
        for (class_1113 s : new ArrayList<>(playing.keySet())) {
            Integer age = playing.get(s);
            if (age == null) continue;
            if (s instanceof class_1117 t) t.method_16896();
            if (s instanceof class_1117 t && t.method_4793() || !s.method_4786() && age + 1 >= LENGTH) playing.remove(s);
            else playing.put(s, age + 1);
        }
    }
}
