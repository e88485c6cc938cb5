package org.melsanor.ore.gui.deduction;

import com.hp.hpl.jena.ontology.OntResource;
import com.hp.hpl.jena.rdf.model.InfModel;
import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.Statement;
import com.hp.hpl.jena.rdf.model.StmtIterator;
import com.hp.hpl.jena.reasoner.rulesys.RuleDerivation;

import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

import org.melsanor.ore.data.Rule;
import org.melsanor.ore.data.RuleCollection;

/**
 * The DeductionTableModel is the table model of the DeductionTable to show
 * all the statements and the assiciated rule and derivation
 */

public class DeductionTableModel implements TableModel {

	/** Model which contains the statements inferred */
	Model model;

	/**
	 * Internal representation of the ArrayList with the InformationBean beans
	 */
	ArrayList<InformationBean> internalModel;

	/**
	 * Constructor: creates the DeductionTableModel with all the parameters
	 * initialized
	 * 
	 * @param model An InfModel with deductions
	 */
	public DeductionTableModel(Model model)
	{
		this.model = model;
		updateModel();
	}

	/**
	 * Method to update the internal model to represent the changes in the
	 * Deduction Statements
	 */
	public void updateModel()
	{
		// The list is rebuilt from scratch. No listener hears of it, because addTableModelListener
		// stores none.
		internalModel = new ArrayList<InformationBean>();

		// if the model is not null get every statement and put in the internal
		// model
		if (model != null) {
			// For an inference model only the deduced statements are listed. Each derivation adds
			// one row, so a statement with two derivations appears twice, and one with no
			// derivation does not appear.
			if (model instanceof InfModel) {
				InfModel infModel = (InfModel) model;

				StmtIterator stIt =
				    infModel.getDeductionsModel().listStatements();

				while (stIt.hasNext()) {
					Statement s = stIt.nextStatement();

					// for every statement get also its derivation
					Iterator derivationIt = infModel.getDerivation(s);

					while (derivationIt.hasNext()) {
						RuleDerivation ruleDerivation =
						    (RuleDerivation) derivationIt.next();

						// represent the rule with the internal representation
						// of the application, for that
						// get the rule with the same rule name
						Rule rule =
						    RuleCollection.getRuleCollection().getRuleByName(
						        ruleDerivation.getRule().getName());

						InformationBean ib =
						    new InformationBean(s, rule, ruleDerivation,
						        infModel.getDeductionsModel());

						internalModel.add(ib);
					}

				}
			}
			else { // the model has no reasoning, it is the normal data model,
				// so only the statements are put
				StmtIterator stIt = model.listStatements();

				while (stIt.hasNext()) {
					Statement s = stIt.nextStatement();

					InformationBean ib =
					    new InformationBean(s, null, null, model);

					internalModel.add(ib);
				}
			}
		}

	}

	/**
	 * @see javax.swing.table.TableModel#addTableModelListener(javax.swing.event.TableModelListener)
	 * @param l the TableModelListener
	 */
	public void addTableModelListener(TableModelListener l)
	{
	}

	/**
	 * @see javax.swing.table.TableModel#getColumnClass(int)
	 * @param columnIndex the Index of the column
	 * @return the Class type of the column
	 */
	public Class<?> getColumnClass(int columnIndex)
	{
		// JTable picks default renderers and editors from these classes, so they must stay in step
		// with getValueAt.
		switch (columnIndex) {
		case 0:
			return Integer.class;
		case 1:
			return OntResource.class;
		case 2:
			return OntResource.class;
		case 3:
			return OntResource.class;
		case 4:
			return Rule.class;
		case 5:
			return InformationBean.class;
		case 6:
			return InformationBean.class;
		default:
			return null;
		}
	}

	/**
	 * @see javax.swing.table.TableModel#getColumnCount()
	 * @return the number of columns
	 */
	public int getColumnCount()
	{
		return 7;
	}

	/**
	 * @see javax.swing.table.TableModel#getColumnName(int)
	 * @param columnIndex the index of the column
	 * @return the name of the column
	 */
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
		case 4:
			return "Rule Associated";
		case 5:
			return "Delete";
		case 6:
			return "Derivations";
		default:
			return "";
		}
	}

	/**
	 * @see javax.swing.table.TableModel#getRowCount()
	 * @return the number of rows
	 */
	public int getRowCount()
	{
		// The internal list is never null after construction. A null model always gives zero rows.
		if (model != null)
			return internalModel.size();
		else
			return 0;
	}

	/**
	 * @see javax.swing.table.TableModel#getValueAt(int, int)
	 * @param rowIndex the index of the row
	 * @param columnIndex the index of the column
	 * @return the Object in the cell wit the rowIndex and columnIndex
	 */
	public Object getValueAt(int rowIndex, int columnIndex)
	{
		// rowIndex must be below getRowCount, or the list throws IndexOutOfBoundsException.
		InformationBean ib = internalModel.get(rowIndex);

		switch (columnIndex) {
		case 0:
			// Rows are numbered from 1, so row index 0 shows 1.
			return rowIndex + 1;
		case 1:
			return ib.getStatement().getSubject();
		case 2:
			return ib.getStatement().getPredicate();
		case 3:
			return ib.getStatement().getObject();
		case 4:
			return ib.getRule();
		// The Delete and Derivations columns get the whole bean, so their editors can reach the
		// statement, derivation and model.
		case 5:
			return ib;
		case 6:
			return ib;
		default:
			return null;

		}
	}

	/**
	 * @see javax.swing.table.TableModel#isCellEditable(int, int)
	 * @param rowIndex the index of the row
	 * @param columnIndex the index of the column
	 * @return <code>true</code> if the cell is editable, <code>false</code>
	 *         otherwise
	 */
	public boolean isCellEditable(int rowIndex, int columnIndex)
	{
		// Only the bean columns can be edited. setValueAt ignores every value, so editing never
		// changes the model.
		if (columnIndex == 5 || columnIndex == 6)
			return true;
		else
			return false;
	}

	/**
	 * @see javax.swing.table.TableModel#removeTableModelListener(javax.swing.event.TableModelListener)
	 * @param l the TableModelListener
	 */
	public void removeTableModelListener(TableModelListener l)
	{
	}

	/**
	 * @see javax.swing.table.TableModel#setValueAt(java.lang.Object, int, int)
	 * @param aValue the Object to store in the cell
	 * @param rowIndex the index of the row
	 * @param columnIndex the index of the column
	 */
	public void setValueAt(Object aValue, int rowIndex, int columnIndex)
	{
	}

}
