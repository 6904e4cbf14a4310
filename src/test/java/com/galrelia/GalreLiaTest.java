/*
 * Runs the whole mod through the launcher stub: each test starts it anew in a temporary game
 * directory and in singleplayer. It then types launcher commands and checks what they print, which
 * screen is open and what the current profile holds.
 */
package com.galrelia;

import static com.galrelia.ManagersTest.printed;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.galrelia.config.ConfigManager;
import com.galrelia.gui.KeybindEditorScreen;
import com.galrelia.model.SmartKeybind;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.Launcher;
import net.minecraft.class_310;
import net.minecraft.class_437;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The mod started by the launcher from fabric.mod.json, driven by its typed commands. */
class GalreLiaTest {
    @TempDir File gameDir;

    @BeforeEach
    void start() throws Exception {
        Launcher.start(gameDir);
        run("singleplayer", "tick");
    }

    static List<String> run(String... commands) {
        // Every command given is run, even after a quit, because the result of command is dropped.
        return printed(() -> List.of(commands).forEach(Launcher::command));
    }

    static class_437 screen() { return class_310.method_1551().field_1755; }

    static List<SmartKeybind> profile() { return GalreLia.getInstance().getProfileManager().getCurrentProfile(); }

    @Test
    void gInAWorldOpensTheEditor() {
        List<String> shown = run("press g", "show");
        assertInstanceOf(KeybindEditorScreen.class, screen());
        // Text fields print as [text] and buttons as (label), so the first four lines are the
        // Default Spawn row (name, key R, commands, delete), and the title prints last.
        assertEquals(List.of("[Default Spawn]", "(R)", "(Commands)", "(X)", "(Add Keybind)", "(Save & Exit)", "GalreLia - singleplayer"), shown);
    }

    @Test
    void editorAddsRenamesRebindsDeletesAndSaves() {
        // Field 2 is the new row's name, and its key button reads NONE until it is pressed; press
        // turns "h" into 'H', which is code 72.
        run("press g", "click Add Keybind", "type 2 Home", "click NONE", "press h");
        assertEquals(List.of("Home", 72), List.of(profile().get(1).getName(), profile().get(1).getKeyCode()));
        // Escape while a key button is waiting clears the code to -1 and, as asserted below,
        // leaves the editor open.
        run("click H", "press escape");
        assertEquals(-1, profile().get(1).getKeyCode());
        assertInstanceOf(KeybindEditorScreen.class, screen());

        // Click takes the first X, which belongs to the Default Spawn row, so only Home is saved.
        run("click X", "click Save & Exit");
        assertNull(screen());
        List<SmartKeybind> saved = new ConfigManager(new File(gameDir, "config/galrelia")).loadProfile("singleplayer");
        assertEquals(List.of("Home"), saved.stream().map(SmartKeybind::getName).toList());
    }

    @Test
    void commandEditorKeepsFilledFieldsInOrderAndTheLastNumericDelay() {
        // This is longer than the text field stub's default limit of 32 characters, so a field
        // that kept that limit would cut it on Done.
        String longCommand = "/tellraw @a \"a command over thirty-two\"";
        profile().get(0).setCommands(new ArrayList<>(List.of(longCommand)));
        run("press g", "click Commands", "click Done");
        assertEquals(List.of(longCommand), profile().get(0).getCommands());

        // Fields 1 to 3 are commands and field 6 is the delay; field 2 is emptied and dropped, and
        // "12a" is not a number, so 120 stays.
        run("click Commands", "type 1 a", "type 2", "type 3 b", "type 6 120", "type 6 12a", "click Done");
        assertEquals(List.of("a", "b"), profile().get(0).getCommands());
        assertEquals(120, profile().get(0).getDelayMs());
        assertInstanceOf(KeybindEditorScreen.class, screen());
    }

    @Test
    void hudNamesTheMacroRunUnlessHidden() {
        assertEquals(List.of("[server] /spawn", "Executed: Default Spawn"), run("press r", "show"));
        class_310.method_1551().field_1690.field_1842 = true;
        assertEquals(List.of(), run("show"));
    }

    @Test
    void settingsScreenShowsItsLinesAndReturnsToItsParent() {
        run("press g");
        class_437 editor = screen();
        assertEquals(List.of("GalreLia Settings", "General",
                "Manage your keybinds using the button below or the configured key (Default: G).",
                "Note: All keybinds are saved per-server automatically."), run("modmenu", "show"));
        run("press escape");
        assertSame(editor, screen());
    }
}
