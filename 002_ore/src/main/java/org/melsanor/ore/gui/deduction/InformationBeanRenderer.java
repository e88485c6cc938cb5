package org.melsanor.ore.gui.deduction;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import org.melsanor.ore.action.reasoning.deduction.DeleteDeductedFactAction;
import org.melsanor.ore.action.reasoning.deduction.ShowDerivationAction;

/**
 * Renderer and editor of the Delete (model column 5) and Derivations (model column 6) cells of
 * DeductionTableModel: a button running DeleteDeductedFactAction or ShowDerivationAction. The
 * Derivations button is disabled when the row has no derivation.
 */
public class InformationBeanRenderer extends AbstractCellEditor implements TableCellRenderer, TableCellEditor {

	Object value;

	JButton button(JTable table, Object value, int column, boolean editing)
	{
		InformationBean ib = (InformationBean) value;
		boolean delete = table.convertColumnIndexToModel(column) == 5;
		JButton b = new JButton(delete ? "Delete" : "Derivations");
		if (delete) {
			// Action listener only: the action is a mouse listener as well and would delete twice.
			if (editing)
				b.addActionListener(new DeleteDeductedFactAction(ib.getStatement(), ib.getDeductionModel(), table));
		} else {
			b.setEnabled(ib.getRuleDerivation() != null);
			if (editing && ib.getRuleDerivation() != null)
				b.addActionListener(new ShowDerivationAction(ib.getRuleDerivation()));
		}
		return b;
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
			int row, int column)
	{
		return button(table, value, column, false);
	}

	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
	{
		this.value = value;
		return button(table, value, column, true);
	}

	public Object getCellEditorValue()
	{
		return value;
	}
}
