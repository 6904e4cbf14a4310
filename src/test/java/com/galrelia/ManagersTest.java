/*
 * Joins ConfigManager, ProfileManager and KeybindManager over a temporary directory without the
 * launcher, then checks saving, following the server and sending commands on key presses. The
 * client and the held-key set are static and shared. For that reason join gives the client a
 * player each time, and leave clears both afterwards.
 */
package com.galrelia;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.galrelia.config.ConfigManager;
import com.galrelia.manager.KeybindManager;
import com.galrelia.manager.ProfileManager;
import com.galrelia.model.SmartKeybind;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.List;

import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.class_437;
import net.minecraft.class_642;
import net.minecraft.class_746;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The managers joined as GalreLia joins them, on the client stand-in. */
class ManagersTest {
    @TempDir File dir;
    final class_310 client = class_310.method_1551();
    ConfigManager config;
    ProfileManager profiles;
    KeybindManager keybinds;

    @BeforeEach
    void join() {
        config = new ConfigManager(dir);
        profiles = new ProfileManager(config);
        keybinds = new KeybindManager(profiles);
        client.field_1724 = new class_746();
        client.singleplayer = true;
    }

    @AfterEach
    void leave() {
        client.field_1724 = null;
        client.singleplayer = false;
        client.server = null;
        client.field_1755 = null;
        class_3675.HELD.clear();
    }

    /** What the code prints while it runs, one entry a line. */
    static List<String> printed(Runnable code) {
        // Swaps System.out for an in-memory stream and restores it in finally, so the old stream
        // comes back even if the code throws; code that prints nothing gives an empty list.
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes));
        try {
            code.run();
        } finally {
            System.setOut(out);
        }
        return bytes.toString().lines().toList();
    }

    @Test
    void profileIsWrittenAndReadBack() {
        SmartKeybind kb = new SmartKeybind("Home", 72);
        kb.addCommand("/home");
        kb.setDelayMs(120);
        // The profile is written under the name ProfileManager gives the server
        // "play.example:25565", with the colon turned into an underscore.
        config.saveProfile("play.example_25565", List.of(kb));
        SmartKeybind back = config.loadProfile("play.example_25565").get(0);
        assertEquals(List.of("Home", 72, List.of("/home"), 120L, true), List.of(back.getName(), back.getKeyCode(), back.getCommands(), back.getDelayMs(), back.isEnabled()));

        // A profile with no file still gives a list that accepts adds.
        List<SmartKeybind> missing = config.loadProfile("missing");
        missing.add(kb);
        assertEquals(1, missing.size());
    }

    @Test
    void profileFollowsTheServerAndIsSavedOnSwitch() {
        // The first update in singleplayer picks the "singleplayer" profile and has already
        // written its default keybind: R (82) sends /spawn.
        profiles.update(client);
        assertEquals("singleplayer", profiles.getCurrentProfileName());
        SmartKeybind spawn = config.loadProfile("singleplayer").get(0);
        assertEquals(List.of("Default Spawn", 82, List.of("/spawn")), List.of(spawn.getName(), spawn.getKeyCode(), spawn.getCommands()));

        profiles.getCurrentProfile().get(0).setName("Renamed");
        client.singleplayer = false;
        client.server = new class_642("play.example:25565");
        // Moving to a server saves the old profile under its old name, so the rename is kept.
        profiles.update(client);
        assertEquals("play.example_25565", profiles.getCurrentProfileName());
        assertEquals("Renamed", config.loadProfile("singleplayer").get(0).getName());

        client.server = null;
        // With neither a world nor a server, the profile is "default".
        profiles.update(client);
        assertEquals("default", profiles.getCurrentProfileName());
        client.singleplayer = true;
        profiles.update(client);
        assertEquals("Renamed", profiles.getCurrentProfile().get(0).getName());
    }

    @Test
    void pressSendsCommandsInOrderOnceWithDelayAndPausesUnderAScreen() {
        profiles.update(client);
        SmartKeybind spawn = profiles.getCurrentProfile().get(0);
        spawn.addCommand("warp home");
        spawn.setDelayMs(120);
        // Key 82 (R) stays held across all the ticks below until it is cleared.
        class_3675.HELD.add(82);

        assertEquals(List.of("[server] /spawn"), printed(() -> keybinds.tick(client)));
        // The next two ticks send nothing while the second command waits for its delay.
        assertEquals(List.of(), printed(() -> { keybinds.tick(client); keybinds.tick(client); }));
        client.field_1755 = new class_437(null) {};
        // An open screen holds back sending.
        assertEquals(List.of(), printed(() -> keybinds.tick(client)));
        client.field_1755 = null;
        assertEquals(List.of("[server] /warp home"), printed(() -> keybinds.tick(client)));
        // After the last command, holding the key sends nothing more; one tick with the key
        // released lets the next hold start again from /spawn.
        assertEquals(List.of(), printed(() -> keybinds.tick(client)));
        class_3675.HELD.clear();
        keybinds.tick(client);
        class_3675.HELD.add(82);
        assertEquals(List.of("[server] /spawn"), printed(() -> keybinds.tick(client)));
    }
}
