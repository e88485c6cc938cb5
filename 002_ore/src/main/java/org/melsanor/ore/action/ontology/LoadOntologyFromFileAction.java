/*
 * Replaces the current knowledge base with an ontology chosen from disk. The shared location list
 * is reset to hold only this file's URL. Then LoadOntologyFromURLAction.loadOntologyModel clears
 * the knowledge base and rules and loads the file, so a later refresh starts again from it. The
 * chooser opens in the last folder used and stores the new one.
 */
package org.melsanor.ore.action.ontology;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import org.melsanor.ore.gui.MainForm;
import org.melsanor.ore.util.Constants;
import org.melsanor.ore.util.OntologiesLocationCollection;

public class LoadOntologyFromFileAction implements ActionListener {

    public LoadOntologyFromFileAction() {
    }

    public void actionPerformed(ActionEvent e) {
        JFileChooser chooser = new JFileChooser();
        if (Constants.lastDirectory != null) {
            chooser.setCurrentDirectory(new File(Constants.lastDirectory));
        }
        if (JFileChooser.APPROVE_OPTION == chooser.showOpenDialog(MainForm.getMainForm().getMainPanel())) {
            try {
                // An IOException from resolving the canonical path shows an error, and the current
                // ontology and location list are left untouched.
                String canonicalPath = chooser.getSelectedFile().getCanonicalPath();
                Constants.lastDirectory = chooser.getSelectedFile().getParent();
                String url =  "file:///" + canonicalPath;
                OntologiesLocationCollection.reset();
                OntologiesLocationCollection.getOntologiesLocationCollection().addOntLocation(url);
                LoadOntologyFromURLAction.loadOntologyModel(url);
                JOptionPane.showMessageDialog(MainForm.getMainForm().getMainPanel(), "The ontology has been loaded correctly");
            } catch (IOException e1) {
                JOptionPane.showMessageDialog(MainForm.getMainForm().getMainPanel(), "Error in the loading process of the ontology");
            }
        }
    }
}
