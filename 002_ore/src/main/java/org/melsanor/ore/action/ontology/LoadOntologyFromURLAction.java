/*
 * Replaces the loaded ontology with one from a typed URL, discarding earlier ontologies and rules.
 * loadOntologyModel is the shared full-reload step; the file-based load uses it, and refresh uses
 * it for the first location.
 */
package org.melsanor.ore.action.ontology;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import org.melsanor.ore.data.RuleCollection;
import org.melsanor.ore.gui.MainForm;
import org.melsanor.ore.util.Behavior;
import org.melsanor.ore.util.OntologiesLocationCollection;
import org.melsanor.ore.util.OntologyManagerImpl;
import org.melsanor.ore.util.OntologyManagerStrategy;

public class LoadOntologyFromURLAction implements ActionListener {

    public LoadOntologyFromURLAction()
    {
    }

    public void actionPerformed(ActionEvent e) {
        String url = JOptionPane.showInputDialog(MainForm.getMainForm().getMainPanel(), "Insert the Ontology URL");
        if (url != null && !url.equals("")) {
            // The location list is reset only after the load, which leaves the URL just loaded as
            // its single entry.
            loadOntologyModel(url);
            OntologiesLocationCollection.reset();
            OntologiesLocationCollection.getOntologiesLocationCollection().addOntLocation(url);
            JOptionPane.showMessageDialog(MainForm.getMainForm().getMainPanel(), "The ontology has been loaded correctly");
        }

    }

    public static void loadOntologyModel(String url) {
        MainForm.getMainForm().getVentana().setCursor(new Cursor(Cursor.WAIT_CURSOR));
        // The knowledge base and the rule collection are cleared before the new base model is
        // initialised, so nothing from earlier ontologies survives.
        OntologyManagerStrategy.getOntologyManager().resetKB();
        RuleCollection.reset();
        OntologyManagerStrategy.getOntologyManager().initBaseOntologyModel(url);
        Behavior.setLoad(true);
        // Passing the current mode back to changeMode reapplies it now that the load flag is set.
        Behavior.changeMode(Behavior.isBasicMode());
        String information = OntologyManagerImpl.getHTMLInformationAboutOntologyModel(OntologyManagerStrategy.getOntologyManager().getBaseOntologyModel());
        MainForm.getMainForm().getExplainPane().setText(information);
        // Both rule text areas are emptied so that no text from the previous model remains in
        // them.
        MainForm.getMainForm().getAntecedentArea().setText("");
        MainForm.getMainForm().getConsequentArea().setText("");
        MainForm.getMainForm().getTableRules().updateUI();
        MainForm.getMainForm().getVentana().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
}
