/*
 * Opens a newly built preferences form by showing its dialog each time the action fires.
 */
package org.melsanor.ore.action.ontology;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.melsanor.ore.gui.PreferenceForm;

public class PreferencesAction implements ActionListener {
    public PreferencesAction() {
    }

    public void actionPerformed(ActionEvent e) {
        PreferenceForm pf = new PreferenceForm();
        pf.getDialog().setVisible(true);
    }
}
