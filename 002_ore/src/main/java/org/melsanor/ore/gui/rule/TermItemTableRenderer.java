package org.melsanor.ore.gui.rule;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import org.melsanor.ore.data.term.TermItem;

/**
 * Shows a term item of a rule term (getReaderForm); an absent item shows as empty.
 */
public class TermItemTableRenderer extends DefaultTableCellRenderer {

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		String text = value == null ? "" : ((TermItem) value).getReaderForm();
		return super.getTableCellRendererComponent(table, text, isSelected, hasFocus, row, column);
	}
}
