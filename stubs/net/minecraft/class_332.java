// Stand-in for the game's frame drawing (class_332): prints each text drawn, one a line.
package net.minecraft;

public class class_332 {
    public void method_27534(class_327 renderer, class_2561 text, int x, int y, int color) { System.out.println(text); }
    public void method_27535(class_327 renderer, class_2561 text, int x, int y, int color) { System.out.println(text); }
    /**
     * Draws nothing; the game's fills the rectangle with the color.
     */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {}
}
