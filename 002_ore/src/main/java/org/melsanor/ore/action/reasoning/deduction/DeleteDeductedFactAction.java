/*
 * Removes one statement from a given deduction model when fired as an action or when its component
 * is clicked, then refreshes the table that shows that model.
 */
package org.melsanor.ore.action.reasoning.deduction;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.Statement;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.event.ChangeEvent;

import org.melsanor.ore.gui.deduction.DeductionTableModel;

public class DeleteDeductedFactAction extends MouseAdapter implements ActionListener {
	Statement statement;
	Model deductionModel;
	JTable table;
	public DeleteDeductedFactAction(Statement statement, Model deductionModel, JTable table){
		super();
		this.statement=statement;
		this.deductionModel=deductionModel;
		this.table=table;
	}
	public void actionPerformed(ActionEvent e) { 
		deductionModel.remove(statement);		
		// Only a DeductionTableModel is asked to rebuild its rows; any other table model is just
		// repainted.
		if (table.getModel() instanceof DeductionTableModel){
			DeductionTableModel deductionTableModel =(DeductionTableModel)table.getModel();
			deductionTableModel.updateModel();		
		}
		// Cancelling editing before the repaint keeps a cell editor from holding the removed row.
		table.editingCanceled(new ChangeEvent(this));
		table.repaint();
		
	}
	/**
	 * A click becomes an ActionEvent with the click's source, so both triggers run the same
	 * removal.
	 */
	public void mouseClicked(MouseEvent e) {
		super.mouseClicked(e);
		actionPerformed(new ActionEvent(e.getSource(), 1, "command"));
	}	
}
