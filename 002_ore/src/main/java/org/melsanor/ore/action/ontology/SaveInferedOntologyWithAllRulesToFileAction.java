/*
 * Saves the inferred ontology with the rules by delegating to the enabled-rules save, configured
 * with imports off and disabled rules on.
 */
package org.melsanor.ore.action.ontology;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.melsanor.ore.data.RuleCollection;

public class SaveInferedOntologyWithAllRulesToFileAction implements ActionListener {

    public SaveInferedOntologyWithAllRulesToFileAction() {
    }

    public void actionPerformed(ActionEvent e) {

        SaveInferedOntologyWithEnableRulesToFileAction saveOntologyWithEnableRulesToFileAction = new SaveInferedOntologyWithEnableRulesToFileAction(false, true);
        // These flags are set on the shared collection before any dialog opens, so they stay set
        // even if the user cancels.
        RuleCollection.getRuleCollection().setSerializedImportedRules(false);
        RuleCollection.getRuleCollection().setSerilizedDisabedRules(true);
        saveOntologyWithEnableRulesToFileAction.actionPerformed(new ActionEvent(this, 1, "execute"));

    }
}
