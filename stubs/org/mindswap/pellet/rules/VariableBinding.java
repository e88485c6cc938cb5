// Stands for Pellet 1.5's rule-engine class org.mindswap.pellet.rules.VariableBinding (Pellet 1.5 is not
// served): a plain stand-in with the one member the project's CreateIndividualBuiltIn calls.
package org.mindswap.pellet.rules;

import java.util.HashMap;
import java.util.Map;

import org.mindswap.pellet.Individual;
import org.mindswap.pellet.rules.model.AtomIVariable;

public class VariableBinding {
	private final Map<AtomIVariable, Individual> individualVars = new HashMap<AtomIVariable, Individual>();

	/** Binds the variable to the individual. */
	public void set(AtomIVariable var, Individual individual) {
		individualVars.put(var, individual);
	}
}
