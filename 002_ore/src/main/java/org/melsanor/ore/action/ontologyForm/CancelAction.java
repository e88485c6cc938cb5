/*
 * Closes the ontology form without applying a choice, hiding its main window and then disposing it
 * to free its resources.
 */
package org.melsanor.ore.action.ontologyForm;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.melsanor.ore.gui.OntologyForm;

public class CancelAction implements ActionListener {

	OntologyForm ontologyForm;
	
	public CancelAction(OntologyForm ontologyForm){
		this.ontologyForm = ontologyForm;
	}
	
	public void actionPerformed(ActionEvent e) {
		ontologyForm.getVentanaPrincipal().setVisible(false);
		ontologyForm.getVentanaPrincipal().dispose();
	}

}
