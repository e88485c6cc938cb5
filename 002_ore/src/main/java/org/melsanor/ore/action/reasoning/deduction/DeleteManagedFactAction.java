/*
 * Removes one statement from a given model and repaints the table showing it, triggered either as
 * an action listener or by a mouse click.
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

public class DeleteManagedFactAction extends MouseAdapter implements ActionListener {
	Statement statement;
	Model deductionModel;
	JTable table;
	public DeleteManagedFactAction(Statement statement, Model deductionModel, JTable table){
		super();
		this.statement=statement;
		this.deductionModel=deductionModel;
		this.table=table;
	}
	public void actionPerformed(ActionEvent e) { 
		// No table model is asked to rebuild here; the table is only repainted after editing is
		// cancelled.
		deductionModel.remove(statement);
		table.editingCanceled(new ChangeEvent(this));
		table.repaint();
	}
	/**
	 * The click's source becomes the ActionEvent source so both triggers share one path.
	 */
	public void mouseClicked(MouseEvent e) {
		super.mouseClicked(e);
		actionPerformed(new ActionEvent(e.getSource(), 1, "command"));
	}	
}
