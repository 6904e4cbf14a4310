/*
 * Lists the current profile's keybinds as scrollable rows of name field, key button, Commands
 * button and delete button, with Add and Save & Exit buttons below. Name edits, key changes,
 * additions and deletions act on the profile's list immediately. Only Save & Exit asks the profile
 * manager to save it. Clicking a key button stores that keybind in listeningKb, and the next key
 * press is taken by method_25404 instead of normal handling. After any change, refresh rebuilds
 * every row from the profile.
 */
package com.galrelia.gui;

import com.galrelia.GalreLia;
import com.galrelia.model.SmartKeybind;

import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_364;
import net.minecraft.class_3675;
import net.minecraft.class_4185;
import net.minecraft.class_4265;
import net.minecraft.class_437;
import net.minecraft.class_6379;

import org.jetbrains.annotations.Nullable;
import org.lwjgl.glfw.GLFW;

public class KeybindEditorScreen extends class_437 {
    private KeybindListWidget listWidget;
    /**
     * Keybind waiting for a key press; null when no capture is in progress.
     */
    private SmartKeybind listeningKb = null;

    public KeybindEditorScreen() {
        super(class_2561.method_43471("gui.galrelia.title"));
    }

    @Override
    protected void method_25426() {
        this.listWidget = new KeybindListWidget();
        // Registered with method_25429 rather than method_37063 like the buttons, and method_25394
        // draws it explicitly.
        method_25429(this.listWidget);

        method_37063(class_4185.method_46430(class_2561.method_30163("Add Keybind"), b -> {
            // Key code -1 marks an unbound keybind, shown as "NONE" in its row.
            SmartKeybind kb = new SmartKeybind("New Keybind", -1);
            GalreLia.getInstance().getProfileManager().getCurrentProfile().add(kb);
            listWidget.refresh();
        }).method_46434(field_22789 / 2 - 105, field_22790 - 25, 100, 20).method_46431());

        method_37063(class_4185.method_46430(class_2561.method_30163("Save & Exit"), b -> {
            GalreLia.getInstance().getProfileManager().saveCurrentProfile();
            method_25419();
        }).method_46434(field_22789 / 2 + 5, field_22790 - 25, 100, 20).method_46431());
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // While capturing, every key is consumed, Escape included, so it reaches neither the
        // screen nor the list.
        if (listeningKb != null) {
            // Escape clears the binding instead of being stored as the key.
            if (keyCode == GLFW.GLFW_KEY_ESCAPE) listeningKb.setKeyCode(-1);
            else listeningKb.setKeyCode(keyCode);
            listeningKb = null;
            // Rows compute their key label only when built, so the list is rebuilt to show the new
            // key.
            listWidget.refresh();
            return true;
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context, mouseX, mouseY, delta);
        listWidget.method_25394(context, mouseX, mouseY, delta);
        super.method_25394(context, mouseX, mouseY, delta);
        context.method_27534(field_22793, class_2561.method_30163("GalreLia - " + GalreLia.getInstance().getProfileManager().getCurrentProfileName()), field_22789 / 2, 8, 0xFFFFFF);
        // Drawn last so the dimming overlay (alpha 0x88) and prompt cover the list and buttons.
        if (listeningKb != null) {
            context.method_25294(0, 0, field_22789, field_22790, 0x88000000);
            context.method_27534(field_22793, class_2561.method_30163("Press any key..."), field_22789 / 2, field_22790 / 2, 0xFFFFFF);
        }
    }

    private class KeybindListWidget extends class_4265<KeybindListWidget.KeybindEntry> {
        public KeybindListWidget() {
            super(KeybindEditorScreen.this.field_22787, KeybindEditorScreen.this.field_22789, KeybindEditorScreen.this.field_22790 - 60, 30, 30);
            refresh();
        }

        public void refresh() {
            // Rows are recreated from scratch, so each rebuild gives every row new widgets.
            this.method_25339();
            for (SmartKeybind kb : GalreLia.getInstance().getProfileManager().getCurrentProfile()) {
                this.method_25321(new KeybindEntry(kb));
            }
        }
        /**
         * Rows need 280 pixels: the delete button starts at offset 260 and is 20 wide.
         */
        public int method_25322() { return 320; }
        
        @Nullable
        public class_364 method_25399() {
            return super.method_25336();
        }

        private class KeybindEntry extends class_4265.class_4266<KeybindEntry> {
            private final SmartKeybind kb;
            private final class_342 nameField;
            private final class_4185 keyButton;
            private final class_4185 editCommandsButton;
            private final class_4185 deleteButton;

            public KeybindEntry(SmartKeybind kb) {
                this.kb = kb;
                this.nameField = new class_342(KeybindEditorScreen.this.field_22793, 0, 0, 100, 18, class_2561.method_30163(kb.getName()));
                nameField.method_1852(kb.getName());
                nameField.method_1863(kb::setName);

                // The prefix "key.keyboard." is stripped and the rest upper-cased, so
                // "key.keyboard.g" shows as "G".
                String keyName = kb.getKeyCode() == -1 ? "NONE" : class_3675.method_15985(kb.getKeyCode(), 0).method_1441().replace("key.keyboard.", "").toUpperCase();
                this.keyButton = class_4185.method_46430(class_2561.method_30163(keyName), b -> {
                    // Only starts capture; the key itself is stored by the screen's method_25404.
                    KeybindEditorScreen.this.listeningKb = kb;
                }).method_46434(0, 0, 70, 18).method_46431();

                this.editCommandsButton = class_4185.method_46430(class_2561.method_30163("Commands"), b -> {
                    // This screen is passed as parent, so Done returns here, and showing it again
                    // runs method_25426, which builds a fresh list.
                    KeybindListWidget.this.field_22740.method_1507(new CommandEditorScreen(KeybindEditorScreen.this, kb));
                }).method_46434(0, 0, 60, 18).method_46431();

                this.deleteButton = class_4185.method_46430(class_2561.method_30163("X"), b -> {
                    // Removes this keybind object from the current profile, then rebuilds the rows
                    // without it.
                    GalreLia.getInstance().getProfileManager().getCurrentProfile().remove(kb);
                    KeybindListWidget.this.refresh();
                }).method_46434(0, 0, 20, 18).method_46431();
            }

            @Override
            public void method_25343(class_332 context, int index, int y, int x, int entryWidth, int entryHeight, int mouseX, int mouseY, boolean hovered, float tickDelta) {
                // The row's position changes with scrolling, so each widget is moved to the row's
                // x and y every frame before drawing; offsets 110, 190 and 260 leave gaps after
                // the 100, 70 and 60 pixel widgets.
                nameField.method_46421(x);
                nameField.method_46419(y);
                nameField.method_25394(context, mouseX, mouseY, tickDelta);
                keyButton.method_46421(x + 110);
                keyButton.method_46419(y);
                keyButton.method_25394(context, mouseX, mouseY, tickDelta);
                editCommandsButton.method_46421(x + 190);
                editCommandsButton.method_46419(y);
                editCommandsButton.method_25394(context, mouseX, mouseY, tickDelta);
                deleteButton.method_46421(x + 260);
                deleteButton.method_46419(y);
                deleteButton.method_25394(context, mouseX, mouseY, tickDelta);
            }

            /**
             * All four widgets are returned here so input reaches them; the narration list below
             * uses the same four.
             */
            @Override public List<? extends class_364> method_25396() { return List.of(nameField, keyButton, editCommandsButton, deleteButton); }
            @Override public List<? extends class_6379> method_37025() { return List.of(nameField, keyButton, editCommandsButton, deleteButton); }
        }
    }
}
