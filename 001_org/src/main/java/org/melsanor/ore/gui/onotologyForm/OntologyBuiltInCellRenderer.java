/*
 * Renders ontology resources in a Swing tree. The default renderer builds the label first. For a
 * resource with a URI, the text becomes the model's short form of that URI, and the icon is chosen
 * by resource kind.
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

public class OntologyBuiltInCellRenderer extends DefaultTreeCellRenderer {

	  public Component getTreeCellRendererComponent(JTree tree,
              Object value,
              boolean sel,
              boolean expanded,
              boolean leaf,
              int row,
              boolean hasFocus) {
		
		Component c = super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
		
		// Anonymous resources (null URI) and components that are not JLabels keep exactly what the
		// default renderer produced.
		if (value instanceof OntResource && c instanceof JLabel) {
			OntResource ontClass = (OntResource) value;
			if (ontClass.getURI() != null) {
				((JLabel) c).setText(ontClass.getOntModel().shortForm(
						ontClass.getURI()));
			
				// Each call loads the icon afresh from the classpath. A resource of none of these
				// four kinds keeps the icon set by the default renderer.
				if (value instanceof OntClass) {
					((JLabel) c).setIcon(new ImageIcon(this.getClass().getResource(
							Constants.CLASS_ICON)));
				} else if (value instanceof Individual) {
					ImageIcon icon = new ImageIcon(this.getClass().getResource(
							Constants.INDIVIDUAL_ICON));
					((JLabel) c).setIcon(icon);
				} else if (value instanceof DatatypeProperty) {
					((JLabel) c).setIcon(new ImageIcon(this.getClass().getResource(
							Constants.DATA_PROPERTY_ICON)));
				} else if (value instanceof ObjectProperty) {
					((JLabel) c).setIcon(new ImageIcon(this.getClass().getResource(
							Constants.OBJECT_PROPERTY_ICON)));
				}
			} 
		}
		return c;
	  }
}
