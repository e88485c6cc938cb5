/*
 * Describes the ontology element selected in a tree in a text pane on each click. The selected
 * node is tested against four Jena types in turn and handed to the matching formatter; with no
 * selection the pane is cleared.
 */
package org.melsanor.ore.action.rule.listBrowser;

import com.hp.hpl.jena.ontology.DatatypeProperty;
import com.hp.hpl.jena.ontology.Individual;
import com.hp.hpl.jena.ontology.ObjectProperty;
import com.hp.hpl.jena.ontology.OntClass;
import com.hp.hpl.jena.ontology.OntProperty;

import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTextPane;
import javax.swing.JTree;

import org.melsanor.ore.data.term.ClassTermItem;
import org.melsanor.ore.data.term.DataPropertyTermItem;
import org.melsanor.ore.data.term.IndividualTermItem;
import org.melsanor.ore.data.term.ObjectPropertyTermItem;

public class OntologyTreeMouseListener extends MouseAdapter {

    JTree tree;
    JTextPane informationArea;

    public OntologyTreeMouseListener(JTree t, JTextPane jtp) {
        this.tree = t;
        this.informationArea = jtp;
    }


    public void mouseClicked(MouseEvent e) {
        if (tree.getSelectionPath() == null) {
            this.informationArea.setText("");
            this.informationArea.updateUI();
            return;
        }
        // The last path component is the selected node itself.
        Object o = tree.getSelectionPath().getLastPathComponent();
        if (o == null) {
            // A null node leaves the pane untouched, without scrolling or repainting.
            return;
        }
        // Datatype properties are tested before object properties, classes and individuals, so the
        // first type that matches picks the formatter; a node of none of these types keeps the old
        // text but is still scrolled and repainted.
        if (o instanceof DatatypeProperty) {
            informationArea.setText(DataPropertyTermItem.toInformation((OntProperty) o));
        } else if (o instanceof ObjectProperty) {
            informationArea.setText(ObjectPropertyTermItem.toInformation((OntProperty) o));
        } else if (o instanceof OntClass) {
            informationArea.setText(ClassTermItem.toInformation((OntClass) o));
        } else if (o instanceof Individual) {
            informationArea.setText(IndividualTermItem.toInformation((Individual) o));
        }
        informationArea.scrollRectToVisible(new Rectangle(0, 0));
        informationArea.updateUI();
    }
}
