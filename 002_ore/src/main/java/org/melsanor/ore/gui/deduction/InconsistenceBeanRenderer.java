package org.melsanor.ore.gui.deduction;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import org.melsanor.ore.action.reasoning.deduction.DeleteInconsistenceFactAction;

/**
 * Renderer and editor of the Delete cells of InconsistenceManagementForm: a button running
 * DeleteInconsistenceFactAction, which also reloads the deduction table given here.
 */
public class InconsistenceBeanRenderer extends AbstractCellEditor implements TableCellRenderer, TableCellEditor {

	JTable deductionTable;

	Object value;

	public InconsistenceBeanRenderer(JTable deductionTable)
	{
		this.deductionTable = deductionTable;
	}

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
		b.addActionListener(new DeleteInconsistenceFactAction(d.getToDelete(), d.getModel(), table, deductionTable));
		return b;
	}

	public Object getCellEditorValue()
	{
		return value;
	}
}
