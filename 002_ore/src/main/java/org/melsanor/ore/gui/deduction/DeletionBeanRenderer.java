package org.melsanor.ore.gui.deduction;

import java.awt.Component;
import java.awt.event.ActionListener;

import javax.swing.AbstractCellEditor;
import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import org.melsanor.ore.action.reasoning.deduction.DeleteManagedFactAction;

/**
 * Renderer and editor of the Delete cells of JenaModelTableModel in ModelManagementForm: a button
 * running DeleteManagedFactAction.
 */
public class DeletionBeanRenderer extends AbstractCellEditor implements TableCellRenderer, TableCellEditor {

	Object value;

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
			int row, int column)
	{
		return new JButton("Delete");
	}

	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
	{
		this.value = value;
		DeletionBean d = (DeletionBean) value;
		JButton b = new JButton("Delete");
		// Action listener only: the action is a mouse listener as well and would delete twice.
		b.addActionListener(deleteAction(d, table));
		return b;
	}

	ActionListener deleteAction(DeletionBean d, JTable table)
	{
		return new DeleteManagedFactAction(d.getToDelete(), d.getModel(), table);
	}

	public Object getCellEditorValue()
	{
		return value;
	}
}
