/*
 * Reloads every recorded ontology location in order, to pick up changes at their sources. The
 * first location goes through the full reload, which clears the knowledge base and rules, and each
 * later one is merged on top of it. With an empty list nothing is loaded, but the success message
 * still appears.
 */
package org.melsanor.ore.action.ontology;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JOptionPane;

import org.melsanor.ore.gui.MainForm;
import org.melsanor.ore.util.OntologiesLocationCollection;

public class RefreshOntologyAction implements ActionListener {
    public void actionPerformed(ActionEvent e) {
        Collection<OntologiesLocationCollection.OntLocation> listLocation = OntologiesLocationCollection.getOntologiesLocationCollection().getOntLocations();
        Iterator it = listLocation.iterator();
        Boolean first = true;
        while (it.hasNext()) {
            OntologiesLocationCollection.OntLocation url = (OntologiesLocationCollection.OntLocation) it.next();
            if (first) {
                LoadOntologyFromURLAction.loadOntologyModel(url.getLocation());
                first = false;
            } else {
                AddOntologyFromURLAction.loadOntologyModel(url.getLocation());
            }
        }
        JOptionPane.showMessageDialog(MainForm.getMainForm().getMainPanel(), "The ontology has been refreshed correctly");
    }
}
