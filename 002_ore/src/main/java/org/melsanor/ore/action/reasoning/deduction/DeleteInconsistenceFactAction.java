/*
 * Removes one statement from the given model and also from the sources that reasoning reads: the
 * base ontology model's base model and the rule deductions held by the ontology manager.
 * Afterwards the inconsistence table is repainted and the deduction table is rebuilt, so both show
 * the removal.
 */
package org.melsanor.ore.action.reasoning.deduction;

import com.hp.hpl.jena.rdf.model.InfModel;
import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.Statement;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.event.ChangeEvent;

import org.melsanor.ore.gui.deduction.DeductionTableModel;
import org.melsanor.ore.util.OntologyManagerStrategy;

public class DeleteInconsistenceFactAction extends MouseAdapter implements ActionListener {
	Statement statement;
	Model deductionModel;
	JTable inconsistenceTable;
	JTable deductedTable;
	public DeleteInconsistenceFactAction(Statement statement, Model deductionModel, JTable inconsistenceTable, JTable deductedTable){
		super();
		this.statement=statement;
		this.deductionModel=deductionModel;
		this.inconsistenceTable=inconsistenceTable;
		this.deductedTable=deductedTable;
	}
	public void actionPerformed(ActionEvent e) { 
		deductionModel.remove(statement);		
		System.out.println(statement.toString());
		Model m;
		// The statement is removed from the asserted base model only when it is present there.
		m=OntologyManagerStrategy.getOntologyManager().getBaseOntologyModel().getBaseModel();
		if (m.contains(statement)){
			System.out.println("BORANDO DE BK INICIAL");
			OntologyManagerStrategy.getOntologyManager().getBaseOntologyModel().getBaseModel().remove(statement);
		}
		// For an InfModel the removal targets its deductions model, the same part
		// TestOntologyAction reads when building its report.
		m=OntologyManagerStrategy.getOntologyManager().getRuleDeductionModel();
		if (m instanceof InfModel){
			m=((InfModel)m).getDeductionsModel();
		}
		
		if (m.contains(statement)){
			m.remove(statement);
			System.out.println("BORANDO DE RULE DEDUCTION");	
		}
		
		// Cancelling editing before the repaint keeps a cell editor from holding the removed row.
		inconsistenceTable.editingCanceled(new ChangeEvent(this));
		inconsistenceTable.repaint();
		// Only a DeductionTableModel is rebuilt; any other model on the deduction table is left as
		// it is.
		if (deductedTable.getModel() instanceof DeductionTableModel){
			DeductionTableModel deductionTableModel =(DeductionTableModel)deductedTable.getModel();
			deductionTableModel.updateModel();		
		}
	}
	/**
	 * A click becomes an ActionEvent with the click's source, so both triggers share one path.
	 */
	public void mouseClicked(MouseEvent e) {
		super.mouseClicked(e);
		actionPerformed(new ActionEvent(e.getSource(), 1, "command"));
	}	
}
