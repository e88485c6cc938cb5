package org.melsanor.ore.gui.rulelist;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

import org.melsanor.ore.data.Rule;
import org.melsanor.ore.data.RuleCollection;

/**
 * Model of the Rule List: column 0 is the editable enabled flag, column 1 the rule. The rules are
 * read from the RuleCollection on every call, since each load replaces its list.
 */
public class RuleCollectionTableModel extends AbstractTableModel {

	private Rule getRule(int rowIndex) {
		return new ArrayList<Rule>(RuleCollection.getRuleCollection().getRules()).get(rowIndex);
	}

	public int getRowCount() {
		return RuleCollection.getRuleCollection().getRules().size();
	}

	public int getColumnCount() {
		return 2;
	}

	public String getColumnName(int columnIndex) {
		return columnIndex == 0 ? "Enabled" : "Rule";
	}

	public Class<?> getColumnClass(int columnIndex) {
		return columnIndex == 0 ? Boolean.class : Rule.class;
	}

	public boolean isCellEditable(int rowIndex, int columnIndex) {
		return columnIndex == 0;
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
		Rule rule = getRule(rowIndex);
		return columnIndex == 0 ? rule.getEnabled() : rule;
	}

	public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
		getRule(rowIndex).setEnabled((Boolean) aValue);
	}
}
