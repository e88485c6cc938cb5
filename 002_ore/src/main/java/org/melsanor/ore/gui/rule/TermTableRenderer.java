package org.melsanor.ore.gui.rule;

import java.awt.Component;
import java.util.Collection;

import javax.swing.AbstractCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import org.melsanor.ore.data.Term;
import org.melsanor.ore.gui.RuleForm;

/**
 * The "Disabled" cell of a term: a check box showing the term's disabled flag. As editor, a click
 * on the box sets the flag through DisabledAction.
 */
public class TermTableRenderer extends AbstractCellEditor implements TableCellRenderer, TableCellEditor {

	Term term;

	/**
	 * Each cell brings its own Term (column 4 of TermTableModel), so the list and the form are not
	 * kept.
	 */
	public TermTableRenderer(Collection<Term> terms, RuleForm ruleForm) {
	}

	JCheckBox check(JTable table, Object value, boolean isSelected) {
		JCheckBox check = new JCheckBox();
		check.setHorizontalAlignment(SwingConstants.CENTER);
		check.setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
		check.setSelected(((Term) value).getDisabled());
		return check;
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		return check(table, value, isSelected);
	}

	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		term = (Term) value;
		JCheckBox check = check(table, value, true);
		check.addActionListener(new DisabledAction(term, check));
		return check;
	}

	public Object getCellEditorValue() {
		return term;
	}
}
