/*
 * Lays out, top to bottom, a scrollable list of XSD datatypes from Lists.getXSDSchemaDataTypes and
 * a 20-column text field, each under its label. It is used to pick a datatype and enter a value,
 * and callers read both through getTypes and getValue.
 */
package org.melsanor.ore.gui.item.value;

import java.awt.FlowLayout;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import org.melsanor.ore.util.Lists;

public class ValuePanel extends JPanel {

  JList types;
  JTextField value;

  public ValuePanel() {
    setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    types = new JList();
    types.setListData(Lists.getXSDSchemaDataTypes().toArray());
    value = new JTextField(20);
    add(new JLabel("Type:"));
    JScrollPane scroll = new JScrollPane(types);
    scroll.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
    scroll.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
    add(scroll);
    add(new JLabel("Value:"));
    // Wrapping the field in a FlowLayout panel keeps it at its preferred size instead of letting
    // BoxLayout stretch it.
    JPanel p = new JPanel(new FlowLayout());
    p.add(value);
    add(p);
  }

  public JList getTypes() {
    return types;
  }

  public void setTypes(JList types) {
    this.types = types;
  }

  public JTextField getValue() {
    return value;
  }

  public void setValue(JTextField value) {
    this.value = value;
  }

}
