/*
 * Opens an InconsistenceManagementForm for a given model each time it fires, passing the deduction
 * table given at construction.
 */
package org.melsanor.ore.action.reasoning.deduction;

import com.hp.hpl.jena.rdf.model.Model;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

import org.melsanor.ore.gui.InconsistenceManagementForm;

public class ShowInconsistence implements ActionListener {
	Model m;
	JTable deductionTable;
	
	public ShowInconsistence(Model m, JTable deductionTable) {
		this.m=m;
		this.deductionTable=deductionTable;
	}	
	/**
	 * A new form is built on every event; no open form is reused.
	 */
	public void actionPerformed(ActionEvent e) {
		new InconsistenceManagementForm (m, deductionTable);

	}	
}
