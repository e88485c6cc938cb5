package org.melsanor.ore.gui.deduction;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Statement;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * One row per statement of the model: #, Subject, Predicate, Object and a Delete cell. The rows are
 * read from the model again whenever the row count is asked, so a delete only needs a repaint.
 */
public class JenaModelTableModel extends AbstractTableModel {

	Model model;

	List<Statement> statements = new ArrayList<Statement>();

	public JenaModelTableModel(Model model)
	{
		this.model = model;
	}

	public int getRowCount()
	{
		// An inconsistent Pellet model throws when it is listed; it then shows no rows.
		try {
			statements = model.listStatements().toList();
		} catch (RuntimeException e) {
			statements = new ArrayList<Statement>();
		}
		return statements.size();
	}

	public int getColumnCount()
	{
		return 5;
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
		case 3:
			return "Object";
		default:
			return "Delete";
		}
	}

	public Class<?> getColumnClass(int columnIndex)
	{
		switch (columnIndex) {
		case 0:
			return Integer.class;
		case 4:
			return DeletionBean.class;
		default:
			return RDFNode.class;
		}
	}

	public boolean isCellEditable(int rowIndex, int columnIndex)
	{
		return columnIndex == 4;
	}

	public Object getValueAt(int rowIndex, int columnIndex)
	{
		if (rowIndex >= statements.size())
			return null;
		Statement s = statements.get(rowIndex);
		switch (columnIndex) {
		case 0:
			return rowIndex + 1;
		case 1:
			return s.getSubject();
		case 2:
			return s.getPredicate();
		case 3:
			return s.getObject();
		default:
			return new DeletionBean(model, s);
		}
	}
}
