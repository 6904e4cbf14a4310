// Stand-in for Cloth Config's category: a name and its entries.
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;

public class ConfigCategory {
    final class_2561 name;
    final List<ConfigEntryBuilder.TextEntry> entries = new ArrayList<>();

    ConfigCategory(class_2561 name) { this.name = name; }

    public ConfigCategory addEntry(ConfigEntryBuilder.TextEntry entry) {
        entries.add(entry);
        return this;
    }
}
