/*
 * Holds the data for one keybind, which Gson writes and reads field by field, so the field names
 * double as the JSON keys.
 */
package com.galrelia.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A named key with the commands it sends, in order, and the delay between them.
 */
public class SmartKeybind {
    private String name;
    private int keyCode;
    /**
     * The class has no no-argument constructor, so Gson builds loaded keybinds without running any
     * constructor and these defaults hold only for new ones; a JSON entry that lacks a key leaves
     * null, 0 or false.
     */
    private List<String> commands = new ArrayList<>();
    private long delayMs = 0;
    private boolean enabled = true;

    public SmartKeybind(String name, int keyCode) {
        this.name = name;
        this.keyCode = keyCode;
    }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getKeyCode() { return keyCode; }
    public void setKeyCode(int keyCode) { this.keyCode = keyCode; }
    public List<String> getCommands() { return commands; }
    public void setCommands(List<String> commands) { this.commands = commands; }
    public void addCommand(String command) { commands.add(command); }
    public long getDelayMs() { return delayMs; }
    public void setDelayMs(long delayMs) { this.delayMs = delayMs; }
    public boolean isEnabled() { return enabled; }
}
