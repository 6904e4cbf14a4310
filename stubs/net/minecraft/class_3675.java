// Stand-in for the game's keyboard input (class_3675): the keys the launcher holds, and key names.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_3675 {
    public static final Set<Integer> HELD = new HashSet<>();

    public static boolean method_15987(long window, int key) { return HELD.contains(key); }

    public static class_306 method_15985(int key, int scanCode) {
        // Other codes become their lowercase character, whereas the game gives keys such as Space
        // names like "key.keyboard.space".
        String name = key == 256 ? "escape" : key >= 290 && key <= 314 ? "f" + (key - 289) : String.valueOf((char) Character.toLowerCase(key));
        return new class_306("key.keyboard." + name);
    }

    public static class class_306 {
        private final String name;

        class_306(String name) { this.name = name; }

        public String method_1441() { return name; }
    }

    public static class class_307 {
        public static final class_307 field_1668 = new class_307();
    }
}
