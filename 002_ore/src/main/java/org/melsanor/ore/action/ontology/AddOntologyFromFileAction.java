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

public class AddOntologyFromFileAction implements ActionListener {

    public AddOntologyFromFileAction() {
    }

    public void actionPerformed(ActionEvent e) {
        JFileChooser chooser = new JFileChooser();
        if (Constants.lastDirectory != null) {
            chooser.setCurrentDirectory(new File(Constants.lastDirectory));
        }
        if (JFileChooser.APPROVE_OPTION == chooser.showOpenDialog(MainForm.getMainForm().getMainPanel())) {
            try {
                // getCanonicalPath can throw IOException. The catch turns that into an error
                // message before anything is loaded.
                String canonicalPath = chooser.getSelectedFile().getCanonicalPath();
                Constants.lastDirectory = chooser.getSelectedFile().getParent();
                String url =  "file:///" + canonicalPath;
                AddOntologyFromURLAction.loadOntologyModel(url);
                OntologiesLocationCollection.getOntologiesLocationCollection().addOntLocation(url);
                JOptionPane.showMessageDialog(MainForm.getMainForm().getMainPanel(), "The ontology has been added correctly");
            } catch (IOException e1) {
                JOptionPane.showMessageDialog(MainForm.getMainForm().getMainPanel(), "Error in the loading process of the ontology");
            }
        }
    }
}
