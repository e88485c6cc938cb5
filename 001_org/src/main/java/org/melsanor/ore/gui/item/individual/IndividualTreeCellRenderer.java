/*
 * Draws each tree node with the default label first. For an ontology resource with a URI, it then
 * swaps in the model's short form of that URI and a class or individual icon.
 */
package org.melsanor.ore.gui.item.individual;

import com.hp.hpl.jena.ontology.Individual;
import com.hp.hpl.jena.ontology.OntClass;
import com.hp.hpl.jena.ontology.OntResource;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

import org.melsanor.ore.util.Constants;

@SuppressWarnings("serial")
public class IndividualTreeCellRenderer extends DefaultTreeCellRenderer {

	/** Default constructor */
	public IndividualTreeCellRenderer() {
		super();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Component getTreeCellRendererComponent(final JTree tree, final Object value, final boolean selected, final boolean expanded, final boolean leaf, final int row, final boolean hasFocus) {

		// Calling super first sets the selection colors and default text, which stay as they are
		// for values that are not resources.
		final Component c = super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);

		if ((value instanceof OntResource) && (c instanceof JLabel)) {
			final OntResource ontClass = (OntResource) value;
			// Anonymous resources have no URI, so they keep the default text and icon.
			if (ontClass.getURI() != null) {
				((JLabel) c).setText(ontClass.getOntModel().shortForm(ontClass.getURI()));

				// A resource that is neither a class nor an individual gets the short name but
				// keeps the default icon.
				if (value instanceof OntClass) {
					((JLabel) c).setIcon(new ImageIcon(this.getClass().getResource(Constants.CLASS_ICON)));
				}
				else if (value instanceof Individual) {
					((JLabel) c).setIcon(new ImageIcon(this.getClass().getResource(Constants.INDIVIDUAL_ICON)));
				}
			}
		}
		return c;
	}
}
