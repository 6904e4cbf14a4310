// Stand-in for the game's screen (class_437): children, drawing them, and Escape closing it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 implements class_364 {
    public final class_2561 field_22785;
    public class_310 field_22787;
    public int field_22789;
    public int field_22790;
    public class_327 field_22793;
    public final List<class_364> children = new ArrayList<>();
    final List<class_364> drawn = new ArrayList<>();

    protected class_437(class_2561 title) { this.field_22785 = title; }

    protected void method_25426() {}

    protected <T extends class_364> T method_37063(T widget) {
        drawn.add(widget);
        return method_25429(widget);
    }

    protected <T extends class_364> T method_25429(T element) {
        children.add(element);
        return element;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_364 widget : drawn) widget.method_25394(context, mouseX, mouseY, delta);
    }

    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {}

    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Only Escape is handled, and it always closes the screen; the game's screen can refuse to
        // close and moves focus on Tab.
        if (keyCode != 256) return false;
        method_25419();
        return true;
    }

    public void method_25419() { field_22787.method_1507(null); }
}
