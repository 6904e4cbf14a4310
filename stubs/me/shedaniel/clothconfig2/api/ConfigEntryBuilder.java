// Stand-in for Cloth Config's entry builder: only read-only text entries.
package me.shedaniel.clothconfig2.api;

import net.minecraft.class_2561;

public class ConfigEntryBuilder {
    public TextEntry startTextDescription(class_2561 text) { return new TextEntry(text); }

    public record TextEntry(class_2561 text) {
        public TextEntry build() { return this; }
    }
}
