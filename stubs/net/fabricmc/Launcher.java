// Stand-in for the game's launcher with Fabric Loader: starts the mod from fabric.mod.json with a
// game dir (run/ by default), then takes one typed command a line from standard input.
package net.fabricmc;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_364;
import net.minecraft.class_3675;
import net.minecraft.class_4185;
import net.minecraft.class_4265;
import net.minecraft.class_642;
import net.minecraft.class_746;

public final class Launcher {
    private static final class_310 CLIENT = class_310.method_1551();
    private static final List<ModMenuApi> MOD_MENU = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        start(new File(args.length > 0 ? args[0] : "run"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                if (!command(line.trim())) return;
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
        }
    }

    /** Starts the host anew: no world, no screen, nothing registered; then creates the entrypoints. */
    public static void start(File gameDir) throws Exception {
        System.setProperty("user.dir", gameDir.getAbsolutePath());
        ClientTickEvents.END_CLIENT_TICK.listeners.clear();
        HudRenderCallback.EVENT.listeners.clear();
        KeyBindingHelper.KEYS.clear();
        class_3675.HELD.clear();
        MOD_MENU.clear();
        command("leave");
        CLIENT.field_1690.field_1842 = false;
        JsonObject mod = JsonParser.parseReader(resource("fabric.mod.json")).getAsJsonObject();
        JsonParser.parseReader(resource("assets/" + mod.get("id").getAsString() + "/lang/en_us.json")).getAsJsonObject()
                .entrySet().forEach(e -> class_2561.LANG.put(e.getKey(), e.getValue().getAsString()));
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        // Each entry must be a plain class name string with a no-argument constructor; Fabric
        // Loader also accepts object entries that name an adapter.
        for (JsonElement e : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(e)).onInitializeClient();
        for (JsonElement e : entrypoints.getAsJsonArray("modmenu")) MOD_MENU.add((ModMenuApi) create(e));
    }

    /** Runs one typed command; false at quit. */
    public static boolean command(String line) {
        String[] words = line.split(" ", 2);
        String arg = words.length > 1 ? words[1] : "";
        switch (words[0]) {
            case "singleplayer", "join" -> {
                CLIENT.singleplayer = words[0].equals("singleplayer");
                CLIENT.server = CLIENT.singleplayer ? null : new class_642(arg);
                CLIENT.field_1724 = new class_746();
            }
            case "leave" -> {
                CLIENT.singleplayer = false;
                CLIENT.server = null;
                CLIENT.field_1724 = null;
                CLIENT.method_1507(null);
            }
            case "press" -> press(arg.equals("escape") ? 256 : arg.length() == 1 ? Character.toUpperCase(arg.charAt(0)) : Integer.parseInt(arg));
            case "tick" -> tick(arg.isEmpty() ? 1 : Integer.parseInt(arg));
            case "click" -> {
                int cut = arg.matches(".+ \\d+") ? arg.lastIndexOf(' ') : arg.length();
                String label = arg.substring(0, cut);
                int n = cut < arg.length() ? Integer.parseInt(arg.substring(cut + 1)) : 1;
                ((class_4185) widgets().stream().filter(w -> w instanceof class_4185 b && b.label.toString().equals(label)).skip(n - 1).findFirst().orElseThrow()).press();
            }
            case "type" -> {
                String[] parts = arg.split(" ", 2);
                ((class_342) widgets().stream().filter(w -> w instanceof class_342).skip(Integer.parseInt(parts[0]) - 1).findFirst().orElseThrow()).method_1852(parts.length > 1 ? parts[1] : "");
            }
            case "show" -> {
                class_332 context = new class_332();
                HudRenderCallback.EVENT.listeners.forEach(l -> l.onHudRender(context, 0));
                if (CLIENT.field_1755 != null) CLIENT.field_1755.method_25394(context, 0, 0, 0);
            }
            case "modmenu" -> CLIENT.method_1507(MOD_MENU.get(0).getModConfigScreenFactory().create(CLIENT.field_1755));
            case "quit" -> { return false; }
            case "" -> {}
            default -> System.out.println("unknown command: " + line);
        }
        return true;
    }

    private static void press(int key) {
        // With a screen open, the key goes only to the screen and never into HELD, although the
        // game's own key polling would still see it held.
        if (CLIENT.field_1755 != null) {
            CLIENT.field_1755.method_25404(key, 0, 0);
            return;
        }
        for (class_304 binding : KeyBindingHelper.KEYS) if (binding.code == key) binding.presses++;
        // The key is held for exactly one tick and released for the next; the game instead ticks
        // twenty times a second, however long a key is down.
        class_3675.HELD.add(key);
        tick(1);
        class_3675.HELD.remove(key);
        tick(1);
    }

    private static void tick(int n) {
        for (int i = 0; i < n; i++) ClientTickEvents.END_CLIENT_TICK.listeners.forEach(l -> l.onEndTick(CLIENT));
    }

    /** The open screen's widgets in order, each row list's widgets included. */
    private static List<class_364> widgets() {
        List<class_364> all = new ArrayList<>();
        for (class_364 child : CLIENT.field_1755.children) {
            if (child instanceof class_4265<?> list) list.rows.forEach(row -> all.addAll(row.method_25396()));
            else all.add(child);
        }
        return all;
    }

    private static Reader resource(String path) {
        return new InputStreamReader(Launcher.class.getClassLoader().getResourceAsStream(path), StandardCharsets.UTF_8);
    }

    private static Object create(JsonElement className) throws Exception {
        return Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
    }
}
