/*
 * The model shows a list of Jena triples in four columns, numbers rows from 1 and splits each
 * triple into its subject, predicate and object nodes. It keeps the list by reference and reads it
 * again for every cell.
 */
package org.melsanor.ore.gui.deduction;

import com.hp.hpl.jena.graph.Node;
import com.hp.hpl.jena.graph.Triple;

import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Read-only table of the triples a rule derivation matched: #, Subject, Predicate, Object.
 */
public class DerivationTableModel extends AbstractTableModel {

	/**
	 * Elements must be Triple, since every read casts to it.
	 */
	List statements;

	public DerivationTableModel(List statements)
	{
		this.statements = statements;
	}

	public int getRowCount()
	{
		return statements.size();
	}

	public int getColumnCount()
	{
		return 4;
	}

	public String getColumnName(int columnIndex)
	{
		switch (columnIndex) {
		case 0:
			return "#";
		case 1:
			return "Subject";
		case 2:
			return "Predicate";
		// Any index from 3 up falls here, but getColumnCount limits the columns to 0 to 3.
		default:
			return "Object";
		}
	}

	public Class<?> getColumnClass(int columnIndex)
	{
		return columnIndex == 0 ? Integer.class : Node.class;
	}

	public Object getValueAt(int rowIndex, int columnIndex)
	{
		Triple t = (Triple) statements.get(rowIndex);
		switch (columnIndex) {
		case 0:
			return rowIndex + 1;
		case 1:
			return t.getSubject();
		case 2:
			return t.getPredicate();
		default:
			return t.getObject();
		}
	}
}
