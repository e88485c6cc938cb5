/*
 * The renderer swaps the value for its name before the default renderer sees it, and adds the icon
 * only for variables.
 */
package org.melsanor.ore.gui.item.variable;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.ImageIcon;
import javax.swing.JList;

import org.melsanor.ore.util.Constants;

/**
 * Shows a variable by its name with the variable icon.
 */
public class VariableListCellRenderer extends DefaultListCellRenderer {

	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
		// Null, as a combo box with nothing selected passes, and any value that is not a variable
		// render as empty text with no icon.
		String text = value instanceof Variable ? ((Variable) value).getName() : "";
		super.getListCellRendererComponent(list, text, index, isSelected, cellHasFocus);
		if (value instanceof Variable) {
			setIcon(new ImageIcon(getClass().getResource(Constants.VARIABLE_ICON)));
		}
		return this;
	}
}
