/*
 * Asks whether to save before quitting, and exits the JVM unless the user cancels or closes the
 * prompt.
 */
package org.melsanor.ore.action.ontology;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import org.melsanor.ore.gui.MainForm;

public class ExitAction implements ActionListener {

    public ExitAction() {
        super();
    }

    public void actionPerformed(ActionEvent e) {
        int n = 0;
        Object[] options = {"Yes", "No", "Cancel"};
        // The returned index follows the options array, with No preselected. Closing the dialog
        // returns JOptionPane.CLOSED_OPTION, which is -1, and that lands in default.
        n = JOptionPane.showOptionDialog(MainForm.getMainForm().getMainPanel(),
                "Do you want to save before to exit?",
                "Save Ontology with all rules",
                JOptionPane.YES_NO_CANCEL_OPTION,
                JOptionPane.QUESTION_MESSAGE,
                null,
                options,
                options[1]);
        switch (n) {
            // Case 0 has no break: after the save action returns, control falls into case 1 and
            // the program exits.
            case 0:
                SaveOntologyWithAllRulesToFileAction saveOntologyWithAllRulesToFile = new SaveOntologyWithAllRulesToFileAction();
                saveOntologyWithAllRulesToFile.actionPerformed(e);
            case 1:
                System.exit(0);
                break;
            case 2:
                break;
            default:
                break;
        }
    }
}
