/*
 * Client entry point that builds the config, profile and keybind managers in dependency order,
 * registers a G key binding that opens the keybind editor, and hooks a per-tick callback and a HUD
 * render callback. The instance is kept in a static field so screens and the HUD can reach the
 * managers through getInstance. Each tick checks the open-GUI key, runs keybind handling only when
 * field_1724 is set and no screen is shown, then updates the profile manager.
 */
package com.galrelia;

import com.galrelia.config.ConfigManager;
import com.galrelia.gui.HudIndicator;
import com.galrelia.gui.KeybindEditorScreen;
import com.galrelia.manager.KeybindManager;
import com.galrelia.manager.ProfileManager;

import java.io.File;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GalreLia implements ClientModInitializer {
    public static final String MOD_ID = "galrelia";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Set at the start of onInitializeClient, so getInstance returns null before client
     * initialization.
     */
    private static GalreLia instance;
    private ConfigManager configManager;
    private KeybindManager keybindManager;
    private ProfileManager profileManager;
    private class_304 openGuiKey;

    @Override
    public void onInitializeClient() {
        instance = this;

        // Resolved against the process working directory, giving config/galrelia under it.
        File configDir = new File(System.getProperty("user.dir"), "config/galrelia");
        this.configManager = new ConfigManager(configDir);
        // Order matters: the profile manager takes the config manager and the keybind manager
        // takes the profile manager.
        this.profileManager = new ProfileManager(configManager);
        this.keybindManager = new KeybindManager(profileManager);

        openGuiKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.galrelia.open_gui",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_G,
                "category.galrelia.general"
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (openGuiKey.method_1436()) {
                client.method_1507(new KeybindEditorScreen());
            }
            
            // Keybinds are not ticked while any screen (including the editor) is open, so typing
            // in the editor does not trigger them.
            if (client.field_1724 != null && client.field_1755 == null) {
                keybindManager.tick(client);
            }

            // Runs on every tick, regardless of whether a player or screen is present.
            profileManager.update(client);
        });

        HudRenderCallback.EVENT.register((context, tickDelta) -> HudIndicator.render(context));

        LOGGER.info("GalreLia initialized!");
    }

    public static GalreLia getInstance() { return instance; }
    public ConfigManager getConfigManager() { return configManager; }
    public KeybindManager getKeybindManager() { return keybindManager; }
    public ProfileManager getProfileManager() { return profileManager; }
}
