/*
 * Stand-in for the XP look and feel library, which can't be had here: a plain Metal look and feel
 * under the name that Root installs.
 */
package com.stefankrause.xplookandfeel;

import javax.swing.plaf.metal.MetalLookAndFeel;

public class XPLookAndFeel extends MetalLookAndFeel {
}
