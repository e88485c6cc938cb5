/*
 * Panel whose single grid cell holds an always-scrolling tree of classes and their datatype
 * properties, built from DataPropertyTreeModel and drawn by OntologyBuiltInCellRenderer.
 */
package org.melsanor.ore.gui.item.dataProperty;

import java.awt.GridLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;

import org.melsanor.ore.gui.onotologyForm.OntologyBuiltInCellRenderer;

public class DataPropertyPanel extends JPanel
{
	JTree listOfDataProperties= new JTree();
	
	public DataPropertyPanel()
	{
		super(new GridLayout(1,1));
		JScrollPane pane= new JScrollPane(listOfDataProperties,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		// Setting the model after the scroll pane wraps the tree works because the pane shows this
		// same tree object.
		this.getListOfDataProperties().setModel(new DataPropertyTreeModel());
		this.getListOfDataProperties().setCellRenderer(new OntologyBuiltInCellRenderer());
		this.add(pane);
	}

	public JTree getListOfDataProperties() {
		return listOfDataProperties;
	}
	
}
