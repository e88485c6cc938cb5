package org.melsanor.ore.gui.deduction;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import org.melsanor.ore.data.Rule;

/**
 * RuleRenderer is used in the DeductionTable to show the rule name of the
 * RuleDerivation
 */

public class RuleRenderer extends DefaultTableCellRenderer {

	/**
	 * @see javax.swing.table.TableCellRenderer#getTableCellRendererComponent(javax.swing.JTable,
	 *      java.lang.Object, boolean, boolean, int, int)
	 * @param table
	 * @param value
	 * @param isSelected
	 * @param hasFocus
	 * @param row
	 * @param column
	 */
	public Component getTableCellRendererComponent(JTable table, Object value,
	    boolean isSelected, boolean hasFocus, int row, int column)
	{
		// Only Rule values or null may reach this renderer, or the cast throws ClassCastException.
		Rule r = (Rule) value;

		if (r != null) {
			JLabel l =
			    ((JLabel) super.getTableCellRendererComponent(table, r
			        .getRuleName(), isSelected, hasFocus, row, column));
			l.setToolTipText(r.getRuleName());
			return l;
		}
		else
			return new JLabel("");
	}

}
