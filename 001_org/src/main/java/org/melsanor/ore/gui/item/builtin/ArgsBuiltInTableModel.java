package org.melsanor.ore.gui.item.builtin;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

import org.melsanor.ore.data.term.TermItem;

/**
 * Live view of a built-in's argument list: position, the argument's text and a delete cell.
 */
public class ArgsBuiltInTableModel extends AbstractTableModel {

	ArrayList<TermItem> parameters;

	public ArgsBuiltInTableModel(ArrayList<TermItem> parameters) {
		this.parameters = parameters;
	}

	public int getRowCount() {
		return parameters.size();
	}

	public int getColumnCount() {
		return 3;
	}

	public String getColumnName(int column) {
		return column == 1 ? "Param" : "";
	}

	/**
	 * The delete column reports TermItem.class, where BuiltInPanel registers the delete button.
	 */
	public Class<?> getColumnClass(int column) {
		return column == 2 ? TermItem.class : String.class;
	}

	public boolean isCellEditable(int row, int column) {
		return column == 2;
	}

	public Object getValueAt(int row, int column) {
		if (column == 0) {
			return String.valueOf(row + 1);
		} else if (column == 1) {
			return parameters.get(row).getReaderForm();
		}
		return parameters.get(row);
	}
}
