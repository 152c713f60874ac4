/*
 * Runs the client in the test's own JVM for most tests, and in a separate JVM for those that need
 * a system property set at launch. Each entry point returns the standard output captured while it
 * ran, which holds the mod's log lines and the replies of the commands. start and run both go
 * through capture, which also echoes the text so it still shows in the test log.
 */
package gg.welvevo.music;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_310;
import net.minecraft.client.main.Main;

/** Drives the stand-in game as a player does: typed commands, with what they and the log print. */
final class Game {
    /**
     * A path relative to the working directory; start() uses it as the run directory, and launch()
     * uses it as the child JVM's working directory.
     */
    private static final Path RUN = Path.of("target/test-run");

    private Game() {
    }

    /** Starts the client in a new run directory (the mod's entrypoint runs) and returns what it logged. */
    static String start(Path runDir) {
        // FabricLoader.getConfigDir reads this property, so every config file this start writes
        // lands under runDir/config.
        System.setProperty("welvevo.runDir", runDir.toString());
        return capture(() -> new class_310().tick()); // one tick on the title screen, as the game starts
    }

    static String start() {
        return start(RUN);
    }

    /** Runs the commands and returns what they and the log printed. */
    static String run(String... commands) {
        return capture(() -> {
            for (String c : commands) Main.command(c);
        });
    }

    /** Starts the game in a new JVM with the system property set, as the README does, and returns its console. */
    static String launch(String property, String... commands) throws IOException, InterruptedException {
        Files.createDirectories(RUN);
        // The child gets this JVM's class path and starts at net.fabricmc.loader.stub.Launcher,
        // which loads the game's Main through TransformingClassLoader; stderr is merged so one
        // stream holds the whole console.
        Process p = new ProcessBuilder("java", "-D" + property, "-cp", System.getProperty("java.class.path"),
                "net.fabricmc.loader.stub.Launcher").directory(RUN.toFile())
                .redirectErrorStream(true).start();
        // The commands go to the child's stdin one per line, ending with quit, and closing the
        // stream marks the end of input.
        p.getOutputStream().write((String.join("\n", commands) + "\nquit\n").getBytes());
        p.getOutputStream().close();
        // Reading to the end blocks until the child closes its output, so the waitFor after it
        // only collects the exit.
        String out = new String(p.getInputStream().readAllBytes());
        p.waitFor();
        return out;
    }

    static class_310 mc() {
        return class_310.method_1551();
    }

    static String capture(Runnable r) {
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // Only System.out is redirected; whatever is written to System.err while r runs is not
        // captured.
        System.setOut(new PrintStream(buf, true));
        try {
            r.run();
        } finally {
            // Restored in finally so a command that throws does not leave the buffer installed;
            // the exception then propagates, and the captured text is neither echoed nor returned.
            System.setOut(out);
        }
        System.out.print(buf);
        return buf.toString();
    }
}
