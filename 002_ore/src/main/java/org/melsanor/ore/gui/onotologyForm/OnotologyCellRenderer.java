/*
 * Renders ontology tree nodes by replacing the default label text and icon for Jena ontology
 * resources. The superclass builds the base label for every node, and this override adjusts it
 * only for resources that have a URI. Such nodes show the model's short form of the URI and get an
 * icon chosen by resource kind.
 */
package org.melsanor.ore.gui.onotologyForm;

import com.hp.hpl.jena.ontology.DatatypeProperty;
import com.hp.hpl.jena.ontology.Individual;
import com.hp.hpl.jena.ontology.ObjectProperty;
import com.hp.hpl.jena.ontology.OntClass;
import com.hp.hpl.jena.ontology.OntResource;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

import org.melsanor.ore.util.Constants;

public class OnotologyCellRenderer extends DefaultTreeCellRenderer {

    /**
     * Returns the component produced by the default renderer, adjusted in place, so selection and
     * focus styling still come from the superclass.
     */
    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
        Component c = super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
        
        // Other node values, and any non-label component, keep the superclass rendering untouched.
        if (value instanceof OntResource && c instanceof JLabel) {
                OntResource ontClass = (OntResource) value;
                // Anonymous resources have no URI and fall through with the default text and icon.
                if (ontClass.getURI() != null) {
                    ((JLabel)c).setText(ontClass.getOntModel().shortForm(ontClass.getURI()));
                    // The checks are ordered and only the first match sets an icon; a resource of
                    // none of these four kinds keeps the label's default icon.
                    if (value instanceof OntClass) {
                        ((JLabel)c).setIcon(new ImageIcon(getClass().getResource(Constants.CLASS_ICON)));
                    } else if (value instanceof Individual) {
                        ((JLabel)c).setIcon(new ImageIcon(getClass().getResource(Constants.INDIVIDUAL_ICON)));
                    } else if (value instanceof DatatypeProperty) {
                        ((JLabel)c).setIcon(new ImageIcon(getClass().getResource(Constants.DATA_PROPERTY_ICON)));
                    } else if (value instanceof ObjectProperty) {
                        ((JLabel)c).setIcon(new ImageIcon(getClass().getResource(Constants.OBJECT_PROPERTY_ICON)));
                    }
                }
            }
            return c;
    }
      
}
