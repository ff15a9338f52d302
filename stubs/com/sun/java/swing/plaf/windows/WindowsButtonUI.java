/*
 * Stand-in: only Windows JDKs have the Windows button delegate. MegaButtonUI extends it; the basic
 * delegate does the default painting here.
 */
package com.sun.java.swing.plaf.windows;

import javax.swing.plaf.basic.BasicButtonUI;

public class WindowsButtonUI extends BasicButtonUI {
}
