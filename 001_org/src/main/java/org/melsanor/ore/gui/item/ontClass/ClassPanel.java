/*
 * Shows the ontology class hierarchy from ClassTreeModel in a read-only JTree inside a scroll pane
 * with both bars always shown. The one-by-one GridLayout makes the scroll pane fill the panel.
 */
package org.melsanor.ore.gui.item.ontClass;

import java.awt.GridLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;

import org.melsanor.ore.gui.onotologyForm.OntologyBuiltInCellRenderer;

public class ClassPanel extends JPanel {

  JTree listOfClass;

  public ClassPanel() {
    super(new GridLayout(1, 1));
    listOfClass = new JTree(new ClassTreeModel());
    JScrollPane scrollPane = new JScrollPane(listOfClass);
    scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
    scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
    add(scrollPane);

    getListOfClass().setEditable(false);
    // The root stays visible so owl:Thing appears, and root handles let its subclasses be
    // collapsed.
    getListOfClass().setRootVisible(true);
    getListOfClass().setCellRenderer(new OntologyBuiltInCellRenderer());
    getListOfClass().setExpandsSelectedPaths(true);
    getListOfClass().setLargeModel(true);
    getListOfClass().setShowsRootHandles(true);
  }

  public JTree getListOfClass() {
    return listOfClass;
  }

  public void setListOfClass(JTree listOfClass) {
    this.listOfClass = listOfClass;
  }

}
