/*
 * Stand-in: Java 9 and later no longer have com.sun.awt.AWTUtilities. Only what Fader calls, handed
 * on to the opacity methods that java.awt.Window has had since Java 7.
 */
package com.sun.awt;

import java.awt.Window;

public final class AWTUtilities {

    private AWTUtilities() {
    }

    public static float getWindowOpacity(Window window) {
        return window.getOpacity();
    }

    public static void setWindowOpacity(Window window, float opacity) {
        window.setOpacity(opacity);
    }
}
