// Stand-in for Fabric Loader's launcher: starts the game's main class through the transforming class loader.
package net.fabricmc.loader.stub;

public final class Launcher {
    public static void main(String[] args) throws Exception {
        ClassLoader loader = new TransformingClassLoader(Launcher.class.getClassLoader());
        Thread.currentThread().setContextClassLoader(loader);
        Class.forName("net.minecraft.client.main.Main", true, loader).getMethod("main", String[].class)
                .invoke(null, (Object) args);
    }
}
