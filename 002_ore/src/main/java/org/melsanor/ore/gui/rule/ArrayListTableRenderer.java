/*
 * The renderer joins the collection into one string and hands that to the default renderer, so the
 * cell keeps the usual selection colours.
 */
package org.melsanor.ore.gui.rule;

import java.awt.Component;
import java.util.Collection;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import org.melsanor.ore.data.term.TermItem;

/**
 * Shows a built-in's parameters, each by its getReaderForm, joined by ", ".
 */
public class ArrayListTableRenderer extends DefaultTableCellRenderer {

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		StringBuilder text = new StringBuilder();
		// The value must be a non-null collection of TermItem; an empty one shows as empty text.
		for (Object o : (Collection<?>) value) {
			if (text.length() > 0) {
				text.append(", ");
			}
			text.append(((TermItem) o).getReaderForm());
		}
		return super.getTableCellRendererComponent(table, text.toString(), isSelected, hasFocus, row, column);
	}
}
