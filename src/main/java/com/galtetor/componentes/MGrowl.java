package com.galtetor.componentes;

import com.galtetor.model.MGrowlState;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Timer;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Aviso breve sin decoración en la esquina superior derecha de la pantalla: el texto del estado
 * como título y el mensaje debajo. Tras una pausa, Fader lo desvanece y lo cierra.
 */
public class MGrowl extends JDialog {

    public MGrowl(MGrowlState estado, String mensaje) {
        setUndecorated(true);
        JLabel titulo = new JLabel(estado.getState());
        titulo.setFont(titulo.getFont().deriveFont(Font.BOLD));
        JPanel panel = new JPanel(new BorderLayout(5, 5));
        panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        panel.add(titulo, BorderLayout.NORTH);
        panel.add(new JLabel(mensaje), BorderLayout.CENTER);
        setContentPane(panel);
        pack();
        Rectangle pantalla = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
        setLocation(pantalla.x + pantalla.width - getWidth() - 10, pantalla.y + 10);
    }

    /**
     * Muestra el aviso y, tras unos dos segundos, lo desvanece cada 20 ms hasta cerrarlo.
     */
    public void mostrar() {
        final Timer timer = new Timer(true);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                timer.cancel();
            }
        });
        setVisible(true);
        timer.scheduleAtFixedRate(new Fader(this), 2000, 20);
    }
}
