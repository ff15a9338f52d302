/*
 * Installs MegaUI and checks that buttons get MegaButtonUI, which paints a gradient from the
 * background color at the top to a darker color at the bottom. The test also checks that an icon
 * sits over the gradient and that a disabled button paints at half alpha. The previous look and
 * feel is restored in finally.
 */
package com.galtetor.lookandfeel;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MegaUITest {

    private static Color pintar(JButton boton, int x, int y) {
        boton.setSize(40, 20);
        // ARGB keeps the painted alpha so it can be read back.
        BufferedImage imagen = new BufferedImage(40, 20, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = imagen.createGraphics();
        boton.getUI().paint(g, boton);
        g.dispose();
        return new Color(imagen.getRGB(x, y), true);
    }

    @Test
    public void losBotonesPintanUnDegradado() throws Exception {
        LookAndFeel anterior = UIManager.getLookAndFeel();
        UIManager.setLookAndFeel(new MegaUI());
        try {
            JButton boton = new JButton("x");
            assertTrue(boton.getUI() instanceof MegaButtonUI);
            boton.setBackground(new Color(200, 100, 50));
            assertEquals(new Color(200, 100, 50), pintar(boton, 5, 0));
            // The bottom row is darker: its red falls below 150, from 200.
            assertTrue(pintar(boton, 5, 19).getRed() < 150);
            // El icono (y el texto) quedan sobre el degradado.
            BufferedImage icono = new BufferedImage(10, 10, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = icono.createGraphics();
            g.setColor(Color.BLUE);
            g.fillRect(0, 0, 10, 10);
            g.dispose();
            // Without text, the 10x10 icon is centered and covers the point (20,10).
            boton.setText(null);
            boton.setIcon(new ImageIcon(icono));
            assertEquals(Color.BLUE, pintar(boton, 20, 10));
            boton.setEnabled(false);
            // Disabled painting comes out half transparent.
            assertEquals(128, pintar(boton, 5, 10).getAlpha());
        } finally {
            UIManager.setLookAndFeel(anterior);
        }
    }
}
