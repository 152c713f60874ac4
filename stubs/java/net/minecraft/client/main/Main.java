// Stand-in for Minecraft's client main class (Minecraft cannot be had here): creates the client, then reads the
// player's commands from standard input, one per line, until "quit" or the end of input.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import net.minecraft.class_1113;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3419;

public class Main {
    public static void main(String[] args) throws IOException {
        new class_310();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            try {
                if (!line.isBlank()) command(line.trim());
            } catch (RuntimeException e) {
                System.out.println("? " + e.getMessage());
            }
        }
    }

    /** Runs one of the player's commands on the client. */
    public static void command(String line) {
        class_310 mc = class_310.method_1551();
        String[] a = line.split("\\s+");
        switch (a[0]) {
            case "world" -> mc.joinWorld(a[1].equals("none") ? null : class_2960.method_60654(a[1]));
            case "pos" -> {
                mc.field_1724.x = Double.parseDouble(a[1]);
                mc.field_1724.y = Double.parseDouble(a[2]);
                mc.field_1724.z = Double.parseDouble(a[3]);
            }
            case "tick" -> {
                for (int i = a.length > 1 ? Integer.parseInt(a[1]) : 1; i > 0; i--) mc.tick();
            }
            case "volume" -> mc.field_1690.setVolume(a[1].equals("master") ? class_3419.field_15250 : class_3419.field_15253,
                    Float.parseFloat(a[2]));
            case "playing" -> {
                for (class_1113 s : mc.method_1483().playing())
                    System.out.println(s.method_4775() + " " + s.method_4774().method_14840() + " " + s.method_4781() + " "
                            + (s.method_4787() ? "relative" : "at " + s.method_4784() + " " + s.method_4779() + " " + s.method_4778()));
            }
            default -> System.out.println("? unknown command: " + a[0]);
        }
    }
}
