package org.melsanor.ore.action.remote;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.melsanor.ore.action.reasoning.PelletJenaTestOntologyAction;
import org.melsanor.ore.gui.MainForm;
import org.melsanor.ore.remote.GUINotify;
import org.melsanor.ore.util.Behavior;

/**
 * GUINotification will update the MainForm UI whenever a remote ontology updates its status. Moreover,
 * if it is configured this class will apply reason functionality over the remote ontology.
 * 
 */
public class GUINotification implements GUINotify {

	@Override
	public void update() {
		// Called on a notification thread: the window is updated on the event thread, as its
		// actions are. Reasoning runs before the refresh so the form redraws with its results. A
		// reasoning failure only shows a dialog and never skips the refresh.
		SwingUtilities.invokeLater(() -> {
		if (Behavior.getReasoningOnNotification()) {
			try {
				new PelletJenaTestOntologyAction().actionPerformed(new ActionEvent(this, 1, "reasoning"));
			} catch (Exception e) {
				JOptionPane.showMessageDialog(MainForm.getMainForm().getMainPanel(), e.getMessage());
			}
		}
		// The rule list has been replaced, so a selected row may no longer exist.
		MainForm.getMainForm().getTableRules().clearSelection();
		MainForm.getMainForm().updateUI();
		});
	}

}
