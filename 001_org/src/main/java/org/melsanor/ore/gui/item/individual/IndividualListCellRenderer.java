package org.melsanor.ore.gui.item.individual;

import com.hp.hpl.jena.ontology.DatatypeProperty;
import com.hp.hpl.jena.ontology.Individual;
import com.hp.hpl.jena.ontology.ObjectProperty;
import com.hp.hpl.jena.ontology.OntResource;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.ImageIcon;
import javax.swing.JList;

import org.melsanor.ore.util.Constants;

/**
 * Labels ontology resources in a list with the short form of their URI, taken from the resource's
 * own model, and an icon by kind: individual, object property or datatype property. Also serves
 * the property lists through ObjectPropertyListRenderer and DataPropertyListRenderer.
 */
public class IndividualListCellRenderer extends DefaultListCellRenderer {

	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
		super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		// Anonymous resources have no URI, so they keep the default text.
		if (value instanceof OntResource && ((OntResource) value).getURI() != null) {
			OntResource resource = (OntResource) value;
			setText(resource.getOntModel().shortForm(resource.getURI()));
			if (value instanceof Individual) {
				setIcon(new ImageIcon(getClass().getResource(Constants.INDIVIDUAL_ICON)));
			} else if (value instanceof ObjectProperty) {
				setIcon(new ImageIcon(getClass().getResource(Constants.OBJECT_PROPERTY_ICON)));
			} else if (value instanceof DatatypeProperty) {
				setIcon(new ImageIcon(getClass().getResource(Constants.DATA_PROPERTY_ICON)));
			}
		}
		return this;
	}
}
