package org.melsanor.ore.gui.deduction;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import org.melsanor.ore.util.OntologyManagerStrategy;

/**
 * OntResourceRenderer is used by the DeductionTable to render the columns
 * which have a reference to OntResources to show the short form to the user
 */

public class OntResourceRenderer extends DefaultTableCellRenderer {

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

		// value must not be null, since toString is called on it. The short form comes from the
		// base ontology model's prefixes.
		String nvalue =
		    OntologyManagerStrategy.getOntologyManager().getBaseOntologyModel()
		        .shortForm(value.toString());

		// If no short form is returned, the full text is shown, so the cell never shows "null".
		if (nvalue == null)
			nvalue = value.toString();

		JLabel l =
		    (JLabel) super.getTableCellRendererComponent(table, nvalue,
		        isSelected, hasFocus, row, column);

		// The tooltip repeats the text so a name cut off by the column width can still be read.
		l.setToolTipText(nvalue);

		return l;
	}

}
