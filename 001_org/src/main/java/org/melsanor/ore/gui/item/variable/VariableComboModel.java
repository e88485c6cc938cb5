package org.melsanor.ore.gui.item.variable;

import java.util.Collection;

import javax.swing.DefaultComboBoxModel;

/**
 * Combo model over the given variables, in their order.
 */
public class VariableComboModel extends DefaultComboBoxModel<Variable> {

	public VariableComboModel(Collection<Variable> variables) {
		super(variables.toArray(new Variable[0]));
		// No entry starts selected, so even picking the first one (NEW_VAR) fires a selection
		// event and the name field is set up.
		setSelectedItem(null);
	}
}
