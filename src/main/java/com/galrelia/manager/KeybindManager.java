/*
 * Runs keybind macros from the current profile: each tick it polls every enabled keybind, starts a
 * macro when its key goes from up to down, then advances each active macro by one step. A macro
 * sends its commands one at a time, waiting the keybind's delay converted to ticks between them,
 * and is dropped after its last command. The keybind list comes from ProfileManager, so
 * ProfileManager.update must have loaded a profile before anything can fire.
 */
package com.galrelia.manager;

import com.galrelia.model.SmartKeybind;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.minecraft.class_310;
import net.minecraft.class_3675;

public class KeybindManager {
    private final ProfileManager profileManager;
    private final List<MacroExecution> activeMacros = new ArrayList<>();
    private Set<Integer> heldKeys = new HashSet<>();

    private String lastExecutedName = "";
    private long lastExecutedTime = 0;

    public KeybindManager(ProfileManager profileManager) {
        this.profileManager = profileManager;
    }

    public void tick(class_310 client) {
        // Returning here skips both polling and macro stepping, so running macros pause while
        // field_1724 is null or field_1755 is set and carry on afterwards.
        if (client.field_1724 == null || client.field_1755 != null) {
            return;
        }

        Set<Integer> downKeys = new HashSet<>();

        for (SmartKeybind kb : this.profileManager.getCurrentProfile()) {
            // The key is polled each tick, so a macro starts only on the tick its key goes down,
            // not again while it is held; isRunning blocks a second copy while one is still active.
            if (kb.isEnabled() && class_3675.method_15987(
                    class_310.method_1551().method_22683().method_4490(),
                    kb.getKeyCode())) {
                downKeys.add(kb.getKeyCode());
                if (!this.heldKeys.contains(kb.getKeyCode())) this.executeMacro(kb);
            }
        }
        // Only keys down this tick are kept, so a released key can fire again on its next press;
        // two keybinds sharing one key both start on the same press.
        this.heldKeys = downKeys;

        Iterator<MacroExecution> iterator = this.activeMacros.iterator();
        while (iterator.hasNext()) {
            MacroExecution execution = iterator.next();
            if (execution.tick()) {
                iterator.remove();
            }
        }
    }

    private void executeMacro(SmartKeybind kb) {
        if (this.isRunning(kb)) {
            return;
        }
        this.lastExecutedName = kb.getName();
        this.lastExecutedTime = System.currentTimeMillis();
        this.activeMacros.add(new MacroExecution(kb));
    }

    private boolean isRunning(SmartKeybind kb) {
        for (MacroExecution e : this.activeMacros) {
            if (e.kb.equals(kb)) return true;
        }
        return false;
    }

    public String getLastExecutedName() {
        return this.lastExecutedName;
    }

    public long getLastExecutedTime() {
        return this.lastExecutedTime;
    }

    private static class MacroExecution {
        final SmartKeybind kb;
        int commandIndex = 0;
        int delayTicks = 0;

        MacroExecution(SmartKeybind kb) {
            this.kb = kb;
        }

        boolean tick() {
            if (this.delayTicks > 0) {
                --this.delayTicks;
                return false;
            }

            if (this.commandIndex < this.kb.getCommands().size()) {
                String cmd = this.kb.getCommands().get(this.commandIndex);
                class_310.method_1551().field_1724.field_3944.method_45730(cmd.startsWith("/") ? cmd.substring(1) : cmd);
                ++this.commandIndex;

                if (this.commandIndex < this.kb.getCommands().size()) {
                    // Integer division by 50 ms per tick: 250 ms gives 5, so the next command
                    // waits five idle ticks and is sent on the sixth; anything under 50 ms gives 0
                    // and sends on the next tick.
                    this.delayTicks = (int)(this.kb.getDelayMs() / 50L);
                }
                return this.commandIndex >= this.kb.getCommands().size();
            }
            // An empty command list ends here on its first tick without sending anything.
            return true;
        }
    }
}
