// Stand-in for the game's screen element (class_364); drawing is folded in here.
package net.minecraft;

public interface class_364 {
    default void method_25394(class_332 context, int mouseX, int mouseY, float delta) {}
}
