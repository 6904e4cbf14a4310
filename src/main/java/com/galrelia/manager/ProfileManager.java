/*
 * Keeps the keybind list for the current server and swaps it when the server changes. update
 * derives a profile name from the client; on a change it saves the old list, loads the new one
 * through ConfigManager, and seeds an empty profile with an R key bound to /spawn.
 * getCurrentProfile hands out the live list, so edits made to it are what saveCurrentProfile
 * writes.
 */
package com.galrelia.manager;

import com.galrelia.config.ConfigManager;
import com.galrelia.model.SmartKeybind;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_310;
import net.minecraft.class_642;

import org.lwjgl.glfw.GLFW;

public class ProfileManager {
    private final ConfigManager configManager;
    private String currentProfileName = "default";
    private List<SmartKeybind> currentKeybinds = new ArrayList<>();

    public ProfileManager(ConfigManager configManager) {
        this.configManager = configManager;
    }

    public void update(class_310 client) {
        String profileName = this.getProfileName(client);
        // Since the starting name is "default", nothing is loaded while getProfileName keeps
        // returning "default".
        if (!profileName.equals(this.currentProfileName)) {
            // Switching away from a profile never saves an empty list over it.
            if (!this.currentKeybinds.isEmpty()) {
                this.configManager.saveProfile(this.currentProfileName, this.currentKeybinds);
            }
            this.currentProfileName = profileName;
            this.currentKeybinds = this.configManager.loadProfile(this.currentProfileName);

            if (this.currentKeybinds.isEmpty()) {
                // Default keybind: R -> /spawn
                SmartKeybind spawn = new SmartKeybind("Default Spawn", GLFW.GLFW_KEY_R);
                spawn.addCommand("/spawn");
                this.currentKeybinds.add(spawn);
                this.configManager.saveProfile(this.currentProfileName, this.currentKeybinds);
            }
        }
    }

    private String getProfileName(class_310 client) {
        if (client.method_1542()) {
            return "singleplayer";
        }
        class_642 serverData = client.method_1558();
        if (serverData != null) {
            // Every character other than letters, digits, dot and hyphen becomes an underscore, so
            // "My Server!" gives the profile name "My_Server_".
            return serverData.field_3761.replaceAll("[^a-zA-Z0-9.-]", "_");
        }
        return "default";
    }

    public List<SmartKeybind> getCurrentProfile() {
        return this.currentKeybinds;
    }

    public String getCurrentProfileName() {
        return this.currentProfileName;
    }

    public void saveCurrentProfile() {
        this.configManager.saveProfile(this.currentProfileName, this.currentKeybinds);
    }
}
