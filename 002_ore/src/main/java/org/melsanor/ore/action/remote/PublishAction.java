/*
 * Publishes the local knowledge to the event manager URL from the client constants. If the session
 * is already subscribed to the knowledge base rules, it only confirms. Otherwise it asks whether
 * to subscribe and, on Yes, runs UseRemoteAction with the same event. A RemoteException prints its
 * stack trace and shows its message.
 */
package org.melsanor.ore.action.remote;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;

import javax.swing.JOptionPane;

import org.positif.core.eventmanager.client.ClientConstants;
import org.melsanor.ore.gui.MainForm;
import org.melsanor.ore.util.OntologyManagerStrategy;

/**
 * This action will publish the ontology properties from the local instance to the remote one.
 * 
 */
public class PublishAction implements ActionListener {

	@Override
	public void actionPerformed(ActionEvent e) {
		try {
			OntologyManagerStrategy.publish(ClientConstants.URL_EVENT_MANAGER);
			if (OntologyManagerStrategy.isWasSubcribedToKBRules()) {
				JOptionPane.showMessageDialog(MainForm.getMainForm().getMainPanel(), "Knowledge has been published correctly.");
			} else {
				Object[] options = {"Yes", "No"};
				// showOptionDialog returns the index of the chosen entry in options, so 0 is
				// "Yes". Closing the dialog returns -1, which counts as No.
				int n = JOptionPane.showOptionDialog(MainForm.getMainForm().getMainPanel(),
						"Knowledge has been published correctly." + " Do you want to subscribe to remote knowledge?", "Message",
						JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
				if (n == 0) {
					// Runs the remote load right away in this same call, reusing the incoming
					// event.
					new UseRemoteAction().actionPerformed(e);
				}
			}
		} catch (RemoteException e1) {
			e1.printStackTrace();
			JOptionPane.showMessageDialog(MainForm.getMainForm().getMainPanel(), e1.getMessage());
		}
	}

}
