// Stand-in for the game's text (class_2561): literal or translated from the loaded language file.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2561 {
    public static final Map<String, String> LANG = new HashMap<>();
    private final String text;

    private class_2561(String text) { this.text = text; }

    public static class_2561 method_30163(String text) { return new class_2561(text); }
    public static class_2561 method_43471(String key) { return new class_2561(LANG.getOrDefault(key, key)); }
    public static class_2561 method_43469(String key, Object... args) { return new class_2561(String.format(LANG.getOrDefault(key, key), args)); }

    /**
     * Plain text here; the game's toString gives a debug form.
     */
    @Override
    public String toString() { return text; }
}
