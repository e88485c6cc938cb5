/*
 * Shows a collection of Term objects in a JTable as five columns: the subject, predicate and
 * object items, the parameters of a built-in subject, and the Term itself.
 */
package org.melsanor.ore.gui.rule;

import java.util.ArrayList;
import java.util.Collection;

import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

import org.melsanor.ore.data.Term;
import org.melsanor.ore.data.term.BuiltInTermItem;
import org.melsanor.ore.data.term.TermItem;

/**
 * 
 * Model to show a set of terms in JTable
 * 
 * 
 */
public class TermTableModel implements TableModel {

	/**
	 * Set of terms
	 */
	Collection<Term> terms;

	/**
	 * listener
	 */
	TableModelListener tml;

	/**
	 * Constructor
	 * 
	 * @param term
	 *            terms
	 */
	public TermTableModel(Collection<Term> term) {
		terms = term;
	}

	public int getRowCount() {
		return terms.size();
	}

	public int getColumnCount() {
		return 5;
	}

	public String getColumnName(int columnIndex) {
		switch (columnIndex) {
		case 0:
			return "Subject";
		case 1:
			return "Predicate";
		case 2:
			return "Object";
		case 3:
			return "Others";
		case 4:
			return "Disabled";
		default:
			return "";

		}
	}

	public Class<?> getColumnClass(int columnIndex) {
		if (columnIndex == 4) {
			return Term.class;
		} else if (columnIndex == 3) {
			return ArrayList.class;
		} else {
			return TermItem.class;
		}
	}

	public boolean isCellEditable(int rowIndex, int columnIndex) {
		if (columnIndex == 4 || columnIndex == 5)
			return true;
		else
			return false;
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
		// Each call copies the collection into an array, so row order follows the collection's
		// iteration order and rowIndex must be below getRowCount.
		Term term = (Term) terms.toArray()[rowIndex];

		switch (columnIndex) {
		case 0:
			return term.getSuject();
		case 1:
			return term.getPredicate();
		case 2:
			return term.getObject();
		case 3:
			// Only a BuiltInTermItem subject has parameters; any other subject yields a new empty
			// list, so this column never shows null.
			if (term.getSuject() instanceof BuiltInTermItem) {
				BuiltInTermItem b = (BuiltInTermItem) term.getSuject();
				return b.getParameters();
			} else
				return new ArrayList<Object>();
		case 4:
			// Returning the whole Term lets TermEditActionBack reach the term through column 4 and
			// change it.
			return term;
		case 5:
			return term;
		default:
			return null;
		}

	}

	public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
		System.out.println("AKI LLEGA");
	}

	public void addTableModelListener(TableModelListener l) {
		// Only one listener is held: a new one replaces the last, and removing any listener clears
		// it.
		tml = l;
	}

	public void removeTableModelListener(TableModelListener l) {
		tml = null;
	}

}
