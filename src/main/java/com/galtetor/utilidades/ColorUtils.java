package com.galtetor.utilidades;

import java.awt.Color;

public final class ColorUtils {

    private ColorUtils() {
    }

    /**
     * Devuelve el mismo color con la transparencia alpha (0 a 255).
     */
    public static Color setAlpha(Color color, int alpha) {
        return new Color(color.getRed(), color.getGreen(), color.getBlue(), alpha);
    }
}
