// Stands for Pellet 1.5's org.mindswap.pellet.rules.model.AtomIVariable (Pellet 1.5 is not served):
// a variable that binds individuals, as the project's CreateIndividualBuiltIn uses it.
package org.mindswap.pellet.rules.model;

public class AtomIVariable extends AtomVariable implements AtomDObject {
	public AtomIVariable(String name) {
		super(name);
	}
}
