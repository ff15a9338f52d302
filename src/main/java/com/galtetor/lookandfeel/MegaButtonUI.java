package com.galtetor.lookandfeel;

import com.galtetor.utilidades.ColorUtils;
import com.sun.java.swing.plaf.windows.WindowsButtonUI;

import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * Windows button delegate that paints a vertical gradient rounded rectangle under the default
 * Windows rendering.
 */
public class MegaButtonUI extends WindowsButtonUI {

    public static ComponentUI createUI(JComponent c) {
        return new MegaButtonUI();
    }

    @Override
    public void paint(Graphics g, JComponent c) {
        // The gradient fill is drawn first, so the default painting (text and icon) stays on top.
        if (c instanceof AbstractButton) {
            System.out.println("funciona");
            AbstractButton button = (AbstractButton) c;

            /*
             * Paint background rounded rectangle
             */
            Graphics2D g2 = (Graphics2D) g.create();

            /* Create gradient paint */
            if (button.isEnabled()) {
                g2.setPaint(new GradientPaint(new Point(0, 0), button.getBackground(), new Point(0, button.getHeight()), button.getBackground().darker()));
            } else {
                // Disabled buttons use the background at alpha 128 (about half transparent), so
                // the gradient looks faded.
                g2.setPaint(new GradientPaint(new Point(0, 0), ColorUtils.setAlpha(button.getBackground(), 128), new Point(0, button.getHeight()), ColorUtils.setAlpha(button.getBackground(), 128).darker()));
            }

            /* Paint button */
            g2.fillRoundRect(0, 0, button.getWidth(), button.getHeight(), 5, 5);
            g2.dispose();
        }
        super.paint(g, c);
    }
}
