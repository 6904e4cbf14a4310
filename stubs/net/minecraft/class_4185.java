// Stand-in for the game's button (class_4185), which is also its own builder; draws "(label)" and keeps no position.
package net.minecraft;

import java.util.function.Consumer;

public class class_4185 implements class_364, class_6379 {
    public final class_2561 label;
    private final Consumer<class_4185> action;

    private class_4185(class_2561 label, Consumer<class_4185> action) {
        this.label = label;
        this.action = action;
    }

    public static class_4185 method_46430(class_2561 label, Consumer<class_4185> action) { return new class_4185(label, action); }

    /**
     * Ignores position and size, which the game's builder applies to the button.
     */
    public class_4185 method_46434(int x, int y, int width, int height) { return this; }

    public class_4185 method_46431() { return this; }
    public void press() { action.accept(this); }
    public void method_46421(int x) {}
    public void method_46419(int y) {}

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) { System.out.println("(" + label + ")"); }
}
