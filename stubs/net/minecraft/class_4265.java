// Stand-in for the game's list of widget rows (class_4265): holds the rows and draws each one.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_4265<E extends class_4265.class_4266<E>> implements class_364 {
    protected final class_310 field_22740;
    public final List<E> rows = new ArrayList<>();
    private final int width, top, itemHeight;

    public class_4265(class_310 client, int width, int height, int y, int itemHeight) {
        this.field_22740 = client;
        this.width = width;
        this.top = y;
        this.itemHeight = itemHeight;
    }

    public void method_25339() { rows.clear(); }
    public void method_25321(E row) { rows.add(row); }
    public int method_25322() { return 220; }
    public E method_25336() { return null; }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (int i = 0; i < rows.size(); i++) {
            // Draws every row, with no scrolling and with the height unused; the game's list draws
            // only the rows inside its bounds.
            rows.get(i).method_25343(context, i, top + i * itemHeight, width / 2 - method_25322() / 2, method_25322(), itemHeight, mouseX, mouseY, false, delta);
        }
    }

    public abstract static class class_4266<E extends class_4266<E>> implements class_364 {
        public abstract void method_25343(class_332 context, int index, int y, int x, int entryWidth, int entryHeight, int mouseX, int mouseY, boolean hovered, float tickDelta);
        public abstract List<? extends class_364> method_25396();
        public abstract List<? extends class_6379> method_37025();
    }
}
