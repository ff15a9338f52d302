/*
 * Windows look and feel that installs MegaButtonUI as the button delegate and reports its own name
 * and description.
 */
package com.galtetor.lookandfeel;

import com.sun.java.swing.plaf.windows.WindowsLookAndFeel;

import javax.swing.UIDefaults;

public class MegaUI extends WindowsLookAndFeel {

    @Override
    protected void initClassDefaults(UIDefaults table) {
        super.initClassDefaults(table);
        // The entry set by super is replaced, so buttons get the gradient-painting delegate.
        table.remove("ButtonUI");
        table.put("ButtonUI", MegaButtonUI.class.getName());
    }

    @Override
    public String getName() {
        return "Mega";
    }

    @Override
    public String getDescription() {
        return "The GalteTor C.A Look and Feel";
    }
}
