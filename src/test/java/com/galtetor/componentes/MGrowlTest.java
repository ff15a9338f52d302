/*
 * Checks that the title shows the state text, that the dialog fades after its pause, and that it
 * eventually closes itself; the timeout bounds the wait.
 */
package com.galtetor.componentes;

import com.galtetor.Componentes;
import com.galtetor.model.MGrowlState;

import javax.swing.JLabel;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MGrowlTest {

    @Test(timeout = 15000)
    public void seMuestraSeDesvaneceYSeCierra() throws Exception {
        MGrowl growl = new MGrowl(MGrowlState.SUCCESS, "Guardado");
        // The title is added to the panel first, so it is the first JLabel found.
        assertEquals("Exitoso", Componentes.buscar(growl.getContentPane(), JLabel.class).get(0).getText());
        growl.mostrar();
        assertTrue(growl.isShowing());
        // 2500 ms is past the 2000 ms delay before fading starts.
        Thread.sleep(2500);
        assertTrue(growl.getOpacity() < 1f);
        while (growl.isDisplayable()) {
            Thread.sleep(50);
        }
    }
}
