/*
 * Ties a variable combo box to a name field. Picking the entry named Constants.NEW_VAR clears and
 * unlocks the field for typing, while picking an existing variable shows its name with the field
 * disabled.
 */
package org.melsanor.ore.gui.item.variable;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JTextField;

import org.melsanor.ore.util.Constants;

public class VariableItemListener implements ItemListener {

  JTextField field;

  public VariableItemListener(JTextField field) {
    this.field = field;
  }

  @Override
public void itemStateChanged(ItemEvent e) {
    // Deselection events are ignored, so only the newly chosen item drives the field.
    if (e.getStateChange() == ItemEvent.SELECTED) {
      if (e.getItem() instanceof Variable) {
        Variable v = (Variable) e.getItem();

        if (v.getName().equals(Constants.NEW_VAR)) {
          field.setText("");
          field.setEnabled(true);
          field.setEditable(true);
          field.requestFocus();
        } else {
          field.setText(v.getName());
          field.setEnabled(false);
        }

        field.updateUI();
      }

    }
  }
}
