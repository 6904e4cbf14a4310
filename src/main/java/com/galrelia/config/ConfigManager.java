/*
 * Saves and loads each profile's keybind list as pretty-printed JSON, one file named after the
 * profile inside the directory given at construction. Saving creates the directory first, and
 * loading gives a new empty list when there is no file. An IOException on either side is logged
 * rather than thrown.
 */
package com.galrelia.config;

import com.galrelia.GalreLia;
import com.galrelia.model.SmartKeybind;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Stores each profile's keybinds as JSON in {@code <dir>/<profile>.json}.
 */
public class ConfigManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private final File dir;

    public ConfigManager(File dir) {
        this.dir = dir;
    }

    public void saveProfile(String name, List<SmartKeybind> keybinds) {
        try {
            Files.createDirectories(dir.toPath());
            Files.writeString(new File(dir, name + ".json").toPath(), GSON.toJson(keybinds));
        } catch (IOException e) {
            GalreLia.LOGGER.error("Could not save profile " + name, e);
        }
    }

    /**
     * Returns a mutable list, empty when the profile has no file yet.
     */
    public List<SmartKeybind> loadProfile(String name) {
        File file = new File(dir, name + ".json");
        if (file.exists()) {
            try {
                List<SmartKeybind> keybinds = GSON.fromJson(Files.readString(file.toPath()), new TypeToken<List<SmartKeybind>>() {}.getType());
                // Gson gives null for an empty file, so that case falls through, like a missing or
                // unreadable file, to a new empty list.
                if (keybinds != null) return keybinds;
            } catch (IOException e) {
                GalreLia.LOGGER.error("Could not load profile " + name, e);
            }
        }
        return new ArrayList<>();
    }
}
