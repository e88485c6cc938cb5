/*
 * Each render or edit call makes a new button with the delete icon. Only the editor's button gets
 * a listener: a DelParamAction for the edited row, built from the shared argument list and the
 * stored table.
 */
package org.melsanor.ore.gui.item.builtin;

import java.awt.Component;
import java.util.ArrayList;

import javax.swing.AbstractCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import org.melsanor.ore.data.term.TermItem;
import org.melsanor.ore.util.Constants;

/**
 * The delete cell of a built-in argument: a button with the delete icon. As editor, a click on it
 * removes that argument through DelParamAction.
 */
public class ArgsBuiltInTableRenderer extends AbstractCellEditor implements TableCellRenderer, TableCellEditor {

	ArrayList<TermItem> parameters;

	/**
	 * This stored table, not the table passed to each call, is the one handed to every
	 * DelParamAction.
	 */
	JTable table;

	public ArgsBuiltInTableRenderer(ArrayList<TermItem> parameters, JTable table) {
		this.parameters = parameters;
		this.table = table;
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		return new JButton(new ImageIcon(getClass().getResource(Constants.DEL_ICON)));
	}

	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		JButton button = new JButton(new ImageIcon(getClass().getResource(Constants.DEL_ICON)));
		button.addActionListener(new DelParamAction(parameters, row, this.table));
		return button;
	}

	public Object getCellEditorValue() {
		// Nothing is edited in place, so JTable gets null back when the edit stops.
		return null;
	}
}
