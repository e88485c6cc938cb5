package org.melsanor.ore.gui.deduction;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.Statement;

/**
 * The DeletionBean class contains a reference to the Deduction Model and to
 * the Statement to delete
 */

public class DeletionBean {

	/** Model which contains the statements inferred, to make a deletion */
	Model model;

	/** Statement to delete from the model */
	Statement toDelete;

	/**
	 * Constructor: creates the DeletionBean with all the parameters initialized
	 * 
	 * @param model an InfModel with deductions
	 * @param toDelete a Statement which contains a statement to delete
	 */
	public DeletionBean(Model model, Statement toDelete)
	{
		// Both references are stored as given, with no null check.
		this.model = model;
		this.toDelete = toDelete;
	}

	/**
	 * @return a model to delete the statements
	 */
	public Model getModel()
	{
		return model;
	}

	/**
	 * @param model set the model to delete the statements
	 */
	public void setModel(Model model)
	{
		this.model = model;
	}

	/**
	 * @return a statement to delete from the ontology
	 */
	public Statement getToDelete()
	{
		return toDelete;
	}

	/**
	 * @param toDelete set a statement to delete from the ontology
	 */
	public void setToDelete(Statement toDelete)
	{
		this.toDelete = toDelete;
	}

}
