/*
 * Shows the shared variables through VariableListModel in a JList drawn by
 * VariableListCellRenderer. The list sits inside a scroll pane that fills the panel and always
 * shows both scroll bars.
 */
package org.melsanor.ore.gui.item.variable;

import java.awt.GridLayout;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class VariableListPanel extends JPanel {
 
  JList listOfVariable;
 
  public VariableListPanel() {
  	super(new GridLayout(1,1));
  	listOfVariable = new JList(new VariableListModel());
    JScrollPane scrollPane = new JScrollPane(listOfVariable);
    scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
    scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
    add(scrollPane);
    getListOfVariable().setCellRenderer(new VariableListCellRenderer());
    add(scrollPane);
  }
    
  public JList getListOfVariable() {
    return listOfVariable;
  }
  
  /**
   * Replaces only the field; the list shown in the scroll pane stays the one built in the
   * constructor.
   */
  public void setListOfVariable(JList listOfVariable) {
    this.listOfVariable = listOfVariable;
  }
}
