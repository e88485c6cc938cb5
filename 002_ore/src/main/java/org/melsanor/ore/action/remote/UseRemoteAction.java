/*
 * Switches the local instance to the remote ontology manager at the event manager URL. It then
 * sets the Behavior load flag and mode, refreshes the main form and confirms.
 */
package org.melsanor.ore.action.remote;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;

import javax.swing.JOptionPane;

import org.positif.core.eventmanager.client.ClientConstants;
import org.melsanor.ore.gui.MainForm;
import org.melsanor.ore.util.Behavior;
import org.melsanor.ore.util.OntologyManagerStrategy;

/** This action will retrieve the ontology properties from the remote instance to the local one.
 * 
 */
public class UseRemoteAction implements ActionListener {

	@Override
	public void actionPerformed(ActionEvent e) {
		try {
			OntologyManagerStrategy.useRemoteOntologyManager(ClientConstants.URL_EVENT_MANAGER);
			// This line and the steps after it run only if the switch did not throw, so a failure
			// leaves the flags and the view unchanged.
			Behavior.setLoad(true);
			Behavior.changeMode(true);
			MainForm.getMainForm().updateUI();
			JOptionPane.showMessageDialog(MainForm.getMainForm().getMainPanel(), "Knowledge remote is loaded correctly");
		} catch (RemoteException e1) {
			JOptionPane.showMessageDialog(null, e1.getMessage());
		}
	}
}
