/*
 * Builds a variable chooser: a combo box whose first option is a placeholder named
 * Constants.NEW_VAR, followed by the variables in VariableCollection. Next to it sits a text field
 * that VariableItemListener fills or unlocks as the selection changes. The options list is a copy
 * taken when the panel is built.
 */
package org.melsanor.ore.gui.item.variable;

import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.melsanor.ore.data.VariableCollection;
import org.melsanor.ore.util.Constants;

public class VariablePanel extends JPanel {

  JComboBox variableCombo;

  JTextField field = new JTextField(10);

  Collection<Variable> options;

  public VariablePanel() {
    super(new GridLayout(3, 1));
    setOpaque(true);

    options = new ArrayList<Variable>();
    options.add(new Variable(Constants.NEW_VAR));
    options.addAll(VariableCollection.getVariableCollection().getVariables());

    variableCombo = new JComboBox(new VariableComboModel(options));

    variableCombo.setRenderer(new VariableListCellRenderer());

    // The listener is attached before item 0 is selected below, so that selection can put the
    // field into its new-variable state.
    variableCombo.addItemListener(new VariableItemListener(getField()));

    // The combo is not editable; new names are typed into the field instead.
    getVariableCombo().setEditable(false);
    JPanel p = new JPanel(new FlowLayout());
    p.add(new JLabel("Variable"));
    add(p);
    p = new JPanel(new FlowLayout());
    p.add(variableCombo);
    add(p);
    p.add(field);

    variableCombo.setSelectedItem(variableCombo.getItemAt(0));
    variableCombo.updateUI();
  }

  public JTextField getField() {
    return field;
  }

  public void setField(JTextField field) {
    this.field = field;
  }

  public Collection<Variable> getOptions() {
    return options;
  }

  public void setOptions(Collection<Variable> options) {
    this.options = options;
  }

  public JComboBox getVariableCombo() {
    return variableCombo;
  }

  public void setVariableCombo(JComboBox variableCombo) {
    this.variableCombo = variableCombo;
  }

}
