/*
 * Shows a JTree, with both scroll bars always on, over ObjectPropertyTableModel, whose children
 * are subclasses and the object properties with each class as domain. OntologyBuiltInCellRenderer
 * draws each node.
 */
package org.melsanor.ore.gui.item.objectProperty;

import java.awt.GridLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.ScrollPaneConstants;

import org.melsanor.ore.gui.onotologyForm.OntologyBuiltInCellRenderer;

public class ObjectPropertyPanel extends JPanel {

	JTree listOfObjectProperty = new JTree();

	public ObjectPropertyPanel() {
		super(new GridLayout(1, 1));
		// The scroll pane holds the tree itself, so the model and renderer set afterwards still
		// show in it.
		JScrollPane pane = new JScrollPane(listOfObjectProperty, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
		getListOfObjectProperty().setModel(new ObjectPropertyTableModel());
		getListOfObjectProperty().setCellRenderer(new OntologyBuiltInCellRenderer());
		add(pane);

	}

	public JTree getListOfObjectProperty() {
		return listOfObjectProperty;
	}
}
