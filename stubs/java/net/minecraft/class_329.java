// Stand-in for Minecraft 1.21.1 (intermediary names; Minecraft cannot be had here).
package net.minecraft;

/** InGameHud: draws its parts in order. */
public class class_329 {
    /**
     * The game's own HUD render draws more parts than these seven, such as the experience bar and
     * status effects.
     */
    public void method_1753(class_332 context, class_9779 tickCounter) {
        context.draw("crosshair");
        context.draw("hotbar");
        context.draw("status bars");
        method_55800(context, tickCounter);
        method_55801(context, tickCounter);
        context.draw("chat");
        context.draw("scoreboard");
    }

    protected void method_55800(class_332 context, class_9779 tickCounter) { context.draw("overlay message"); }
    protected void method_55801(class_332 context, class_9779 tickCounter) { context.draw("title and subtitle"); }
}
