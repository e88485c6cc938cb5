/*
 * Stand-in for the XP look and feel library, which can't be had here: a plain Metal look and feel
 * under the name that Root installs, with narrower button margins so that the forms' fixed 50px
 * button columns (Yes/No in DeductionForm) show their text.
 */
package com.stefankrause.xplookandfeel;

import javax.swing.UIDefaults;
import javax.swing.plaf.InsetsUIResource;
import javax.swing.plaf.metal.MetalLookAndFeel;

public class XPLookAndFeel extends MetalLookAndFeel {

	public UIDefaults getDefaults() {
		UIDefaults defaults = super.getDefaults();
		defaults.put("Button.margin", new InsetsUIResource(2, 4, 2, 4));
		return defaults;
	}
}
