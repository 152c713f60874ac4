// Stand-in for Minecraft 1.21.1 (intermediary names; Minecraft cannot be had here).
package net.minecraft;

/** SoundCategory. */
public enum class_3419 {
    /**
     * The game has ten sound categories, including weather, blocks and ambient; this stub keeps
     * only five of them.
     */
    field_15250("master"), field_15253("music"), field_15247("record"), field_15254("neutral"), field_15246("voice");

    private final String name;

    class_3419(String name) { this.name = name; }

    public String method_14840() { return name; }
}
