package org.melsanor.ore.gui.rule;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

import org.melsanor.ore.data.term.TermItem;

/**
 * Shows the kind of each term item template (getReaderType); the templates are empty, so
 * getReaderForm cannot be used here.
 */
public class TermItemComboRenderer extends DefaultListCellRenderer {

	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
		String text = value instanceof TermItem ? ((TermItem) value).getReaderType() : "";
		return super.getListCellRendererComponent(list, text, index, isSelected, cellHasFocus);
	}
}
