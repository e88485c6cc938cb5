/*
 * Closes the built-in argument form without adding any term. Its window is hidden and then
 * disposed.
 */
package org.melsanor.ore.action.ontologyForm;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.melsanor.ore.gui.BuiltInOntologyForm;

public class BuiltInCancelAction  implements ActionListener {

	BuiltInOntologyForm ontologyForm;

	public BuiltInCancelAction(BuiltInOntologyForm ontologyForm) {
		this.ontologyForm = ontologyForm;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		ontologyForm.getVentanaPrincipal().setVisible(false);
		ontologyForm.getVentanaPrincipal().dispose();
	}

}
