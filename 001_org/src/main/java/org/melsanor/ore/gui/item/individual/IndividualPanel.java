/*
 * Wraps a JTree over IndividualTreeModel, which nests subclasses and individuals under the root
 * class, in a panel that always shows both scroll bars.
 */
package org.melsanor.ore.gui.item.individual;

import java.awt.GridLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.ScrollPaneConstants;

public class IndividualPanel extends JPanel {

	JTree listOfIndividual;

	public IndividualPanel() {
		super(new GridLayout(1, 1));

		// The model asks the ontology for children only when the tree requests them, so nothing is
		// loaded up front.
		listOfIndividual = new JTree(new IndividualTreeModel());
		JScrollPane scrollPane = new JScrollPane(listOfIndividual);
		scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
		scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

		add(scrollPane);

		getListOfIndividual().setEditable(false);
		getListOfIndividual().setRootVisible(true);
		getListOfIndividual().setCellRenderer(new IndividualTreeCellRenderer());
		getListOfIndividual().setExpandsSelectedPaths(true);
		// Large-model mode lets the tree UI cache less per row, which suits the many rows an
		// ontology can produce.
		getListOfIndividual().setLargeModel(true);
		getListOfIndividual().setShowsRootHandles(true);
		add(scrollPane);

	}

	public JTree getListOfIndividual() {
		return listOfIndividual;
	}

	public void setListOfIndividual(JTree listOfIndividual) {
		this.listOfIndividual = listOfIndividual;
	}

}
