/*
 * Supplies Mod Menu with a settings screen factory; each call builds a Cloth Config screen whose
 * parent is the screen passed in, titled "GalreLia Settings", with one "General" category holding
 * two read-only text descriptions. No entry is editable, so nothing is saved from this screen.
 */
package com.galrelia.integration;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.class_2561;

public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // A new builder and screen are made every time the factory runs, so nothing is kept
        // between openings.
        return parent -> {
            ConfigBuilder builder = ConfigBuilder.create()
                    .setParentScreen(parent)
                    .setTitle(class_2561.method_30163("GalreLia Settings"));

            ConfigCategory general = builder.getOrCreateCategory(class_2561.method_30163("General"));
            ConfigEntryBuilder entryBuilder = builder.entryBuilder();

            general.addEntry(entryBuilder.startTextDescription(class_2561.method_30163("Manage your keybinds using the button below or the configured key (Default: G)."))
                    .build());

            general.addEntry(entryBuilder.startTextDescription(class_2561.method_30163("Note: All keybinds are saved per-server automatically."))
                    .build());

            return builder.build();
        };
    }
}
