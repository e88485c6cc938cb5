/*
 * Saves the ontology together with every rule, disabled ones included, by running the
 * enabled-rules save action with imports off and disabled rules on.
 */
package org.melsanor.ore.action.ontology;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class SaveOntologyWithAllRulesToFileAction implements ActionListener {

	public void actionPerformed(ActionEvent e) {
		SaveOntologyWithEnableRulesToFileAction saveOntologyWithEnableRulesToFileAction = new SaveOntologyWithEnableRulesToFileAction(
				false, true);
		saveOntologyWithEnableRulesToFileAction.actionPerformed(new ActionEvent(
				this, 1, "execute"));

	}
}
