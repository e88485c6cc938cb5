/*
 * Adds an ontology from a URL the user types, on top of what is already loaded, without clearing
 * the knowledge base or the rules, and records the URL in the shared location list. The static
 * loadOntologyModel is the shared merge step: the file-based add calls it, and so does refresh for
 * every location after the first.
 */
package org.melsanor.ore.action.ontology;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import org.melsanor.ore.data.RuleCollection;
import org.melsanor.ore.gui.MainForm;
import org.melsanor.ore.util.OntologiesLocationCollection;
import org.melsanor.ore.util.OntologyManagerImpl;
import org.melsanor.ore.util.OntologyManagerStrategy;

/**
 * Acción de carga de una ontología desde una URL
 */
public class AddOntologyFromURLAction implements ActionListener {

    public AddOntologyFromURLAction() {
    }

    /**
     * Provoca la carga de la ontología especificada por el usuario
     */
    public void actionPerformed(ActionEvent e) {

        String url = JOptionPane.showInputDialog(MainForm.getMainForm().getMainPanel(), "Insert the Ontology URL");
        // A cancelled dialog returns null and an empty entry is ignored, so nothing is loaded or
        // recorded.
        if (url != null && !url.equals("")) {
            loadOntologyModel(url);
            OntologiesLocationCollection.getOntologiesLocationCollection().addOntLocation(url);
            JOptionPane.showMessageDialog(MainForm.getMainForm().getMainPanel(), "The ontology has been added correctly");
        }

    }

    /**
     * Shows a wait cursor and merges the URL into the base model. It then refreshes the HTML
     * summary pane and the rule table, and prints the rule count before and after the merge.
     */
    public static void loadOntologyModel(String url) {
        MainForm.getMainForm().getVentana().setCursor(new Cursor(Cursor.WAIT_CURSOR));
        System.out.println("Num rules" +  RuleCollection.getRuleCollection().getRules().size());
        OntologyManagerStrategy.getOntologyManager().addBaseOntologyModel(url);
        System.out.println("Num rules" +  RuleCollection.getRuleCollection().getRules().size());
        String information = OntologyManagerImpl.getHTMLInformationAboutOntologyModel(OntologyManagerStrategy.getOntologyManager().getBaseOntologyModel());
        MainForm.getMainForm().getExplainPane().setText(information);
        MainForm.getMainForm().getTableRules().updateUI();
        MainForm.getMainForm().getVentana().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
}
