// Stand-in for the game's client (class_310): the state the launcher sets, and screen opening.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_746 field_1724;
    public class_437 field_1755;
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    public boolean singleplayer;
    public class_642 server;
    private final class_1041 window = new class_1041();

    public static class_310 method_1551() { return INSTANCE; }
    public class_1041 method_22683() { return window; }
    public boolean method_1542() { return singleplayer; }
    public class_642 method_1558() { return server; }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen == null) return;
        screen.field_22787 = this;
        // The size is fixed at 400 by 240, where the game uses the window's scaled size.
        screen.field_22789 = 400;
        screen.field_22790 = 240;
        screen.field_22793 = field_1772;
        screen.children.clear();
        screen.drawn.clear();
        screen.method_25426();
    }
}
