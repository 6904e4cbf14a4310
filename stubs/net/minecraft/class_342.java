// Stand-in for the game's text field (class_342): text, max length, change listener; draws "[text]" and keeps no position.
package net.minecraft;

import java.util.function.Consumer;

public class class_342 implements class_364, class_6379 {
    private String text = "";
    private int maxLength = 32;
    private Consumer<String> listener = s -> {};

    public class_342(class_327 renderer, int x, int y, int width, int height, class_2561 label) {}

    public void method_1852(String text) {
        this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
        listener.accept(this.text);
    }

    /**
     * This only stores the limit; the game's field also cuts text that is already longer than it.
     */
    public void method_1880(int maxLength) { this.maxLength = maxLength; }
    public void method_1863(Consumer<String> listener) { this.listener = listener; }
    public String method_1882() { return text; }
    public void method_46421(int x) {}
    public void method_46419(int y) {}

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) { System.out.println("[" + text + "]"); }
}
