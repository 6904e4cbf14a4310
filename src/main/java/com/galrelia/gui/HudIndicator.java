/*
 * Draws a fading "executed" line for the most recently run keybind in the top-left corner. The
 * text starts opaque and fades linearly to nothing over FADE_TIME milliseconds since the keybind
 * manager's last execution time.
 */
package com.galrelia.gui;

import com.galrelia.GalreLia;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;

public class HudIndicator {
    /**
     * Fade duration in milliseconds.
     */
    private static final int FADE_TIME = 3000;

    public static void render(class_332 context) {
        class_310 client = class_310.method_1551();
        // Nothing is drawn without field_1724 or while field_1842 is set.
        if (client.field_1724 == null || client.field_1690.field_1842) return;
        
        String lastKb = GalreLia.getInstance().getKeybindManager().getLastExecutedName();
        long lastTime = GalreLia.getInstance().getKeybindManager().getLastExecutedTime();

        if (lastKb != null && !lastKb.isEmpty()) {
            long timePassed = System.currentTimeMillis() - lastTime;
            if (timePassed < FADE_TIME) {
                // For example, 1500 ms after execution alpha is 255 * (1 - 0.5) = 127.
                int alpha = (int) (255 * (1.0 - (double) timePassed / FADE_TIME));
                // The text renderer draws an alpha under 4 as opaque, so the last of the fade is skipped.
                if (alpha < 4) return;
                // Alpha goes in the top byte over white RGB, so 127 gives 0x7FFFFFFF.
                int color = (alpha << 24) | 0xFFFFFF;
                context.method_27535(client.field_1772, class_2561.method_43469("hud.galrelia.executed", lastKb), 10, 10, color);
            }
        }
    }
}
