/*
 * Edits the command list and delay of one SmartKeybind, then returns to the screen that opened it.
 * Five text fields are prefilled from the first five commands, empty past the list's end. The
 * delay field writes to the keybind on each change, independently of Done. Done replaces the
 * keybind's command list with the non-empty field values and shows the parent screen again.
 */
package com.galrelia.gui;

import com.galrelia.model.SmartKeybind;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class CommandEditorScreen extends class_437 {
    private final class_437 parent;
    private final SmartKeybind kb;
    private final List<class_342> commandFields = new ArrayList<>();

    public CommandEditorScreen(class_437 parent, SmartKeybind kb) {
        super(class_2561.method_30163("Editing Commands: " + kb.getName()));
        this.parent = parent;
        this.kb = kb;
    }

    @Override
    protected void method_25426() {
        int y = 40;
        // This method can run again on the same screen, so the old fields are dropped before five
        // new ones are added.
        commandFields.clear();
        for (int i = 0; i < 5; i++) {
            // With two stored commands, fields 1 and 2 get them and fields 3 to 5 start as "".
            String val = i < kb.getCommands().size() ? kb.getCommands().get(i) : "";
            class_342 field = new class_342(this.field_22793, this.field_22789 / 2 - 100, y, 200, 20, class_2561.method_30163("Command " + (i+1)));
            // Each command field accepts up to 256 characters.
            field.method_1880(256);
            field.method_1852(val);
            method_37063(field);
            commandFields.add(field);
            y += 25;
        }

        // Placed 10 pixels below the last command field: 40 + 5 * 25 + 10 = 175.
        class_342 delayField = new class_342(this.field_22793, field_22789 / 2 - 100, y + 10, 200, 20, class_2561.method_30163("Delay (ms)")) {
            { method_1852(String.valueOf(kb.getDelayMs())); method_1863(s -> {
                // Text that does not parse as a long, such as "" or "12a", leaves the previous
                // delay in place.
                try { kb.setDelayMs(Long.parseLong(s)); } catch (NumberFormatException ignored) {}
            }); }
        };
        method_37063(delayField);

        method_37063(class_4185.method_46430(class_2561.method_30163("Done"), b -> {
            List<String> newCmds = new ArrayList<>();
            // Empty fields are skipped, so fields "a", "", "b" are saved as ["a", "b"].
            for (class_342 f : commandFields) { if (!f.method_1882().isEmpty()) newCmds.add(f.method_1882()); }
            kb.setCommands(newCmds);
            field_22787.method_1507(parent);
        }).method_46434(field_22789 / 2 - 100, field_22790 - 30, 200, 20).method_46431());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context, mouseX, mouseY, delta);
        super.method_25394(context, mouseX, mouseY, delta);
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 10, 0xFFFFFF);
        context.method_27535(this.field_22793, class_2561.method_30163("Delay between commands (ms):"), this.field_22789 / 2 - 100, this.field_22790 - 70, 0xAAAAAA);
    }
}
