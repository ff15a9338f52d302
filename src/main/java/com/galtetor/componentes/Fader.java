/*
 * Each run lowers the dialog's window opacity by 0.01, so repeated runs fade it out.
 */
package com.galtetor.componentes;

import com.sun.awt.AWTUtilities;

import java.util.TimerTask;

import javax.swing.JDialog;

class Fader extends TimerTask {

    private final JDialog jDialog;

    public Fader(JDialog jDialog) {
        this.jDialog = jDialog;
    }

    public void run() {


        // Once opacity falls to 0.01 or less, the dialog is disposed instead of faded further.
        if (AWTUtilities.getWindowOpacity(jDialog) > 0.01f) {
            AWTUtilities.setWindowOpacity(jDialog, AWTUtilities.getWindowOpacity(jDialog) - 0.01f);

        } else {
            jDialog.dispose();

        }


    }
}
