// Stand-in for Cloth Config's builder: a screen that draws its title, categories and entries, and
// returns to its parent when closed.
package me.shedaniel.clothconfig2.api;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;

public class ConfigBuilder {
    private class_437 parent;
    private class_2561 title = class_2561.method_30163("");
    private final Map<String, ConfigCategory> categories = new LinkedHashMap<>();

    public static ConfigBuilder create() { return new ConfigBuilder(); }

    public ConfigBuilder setParentScreen(class_437 parent) {
        this.parent = parent;
        return this;
    }

    public ConfigBuilder setTitle(class_2561 title) {
        this.title = title;
        return this;
    }

    public ConfigCategory getOrCreateCategory(class_2561 name) { return categories.computeIfAbsent(name.toString(), n -> new ConfigCategory(name)); }
    public ConfigEntryBuilder entryBuilder() { return new ConfigEntryBuilder(); }

    public class_437 build() {
        return new class_437(title) {
            @Override
            public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
                context.method_27534(field_22793, field_22785, field_22789 / 2, 8, 0xFFFFFF);
                // Draws every category with its entries; Cloth Config shows only the selected
                // category, with tabs to switch between them.
                for (ConfigCategory category : categories.values()) {
                    context.method_27535(field_22793, category.name, 10, 30, 0xFFFFFF);
                    for (ConfigEntryBuilder.TextEntry entry : category.entries) context.method_27535(field_22793, entry.text(), 10, 50, 0xFFFFFF);
                }
            }

            @Override
            public void method_25419() { field_22787.method_1507(parent); }
        };
    }
}
