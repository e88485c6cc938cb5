/*
 * Button handler that opens a BuiltInOntologyForm window for a BuiltInPanel, handing it the panel
 * and the panel's shared parameter list. If the knowledge base is inconsistent, it shows a message
 * dialog instead of the window.
 */
package org.melsanor.ore.gui.item.builtin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import org.mindswap.pellet.exceptions.InconsistentOntologyException;
import org.melsanor.ore.gui.BuiltInOntologyForm;

public class AddMoreParameterAction implements ActionListener
{
	BuiltInPanel panel;
	
	public AddMoreParameterAction(BuiltInPanel panel)
	{
		this.panel=panel;
	}
	
	public void actionPerformed(ActionEvent e) {
		try{
		// Pellet's InconsistentOntologyException is unchecked, so only this catch keeps it from
		// escaping onto the Swing event thread.
		BuiltInOntologyForm ontologyForm = new BuiltInOntologyForm(this.panel,this.panel.getAdditionalParameters());
		ontologyForm.getVentanaPrincipal().pack();
		ontologyForm.getVentanaPrincipal().setVisible(true);
		this.panel.validate();
		this.panel.repaint();
		}catch (InconsistentOntologyException ioe) {
			JOptionPane.showMessageDialog(this.panel,"Error the KB has inconsistence, the list of individuals is inaccesible");
		}
	}

}
