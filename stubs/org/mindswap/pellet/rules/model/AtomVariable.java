// Stands for Pellet 1.5's org.mindswap.pellet.rules.model.AtomVariable (Pellet 1.5 is not served):
// a rule variable, named by the URI of its swrl:Variable node.
package org.mindswap.pellet.rules.model;

public class AtomVariable implements AtomObject {
	private final String name;

	public AtomVariable(String name) {
		this.name = name;
	}

	/** The URI of the variable. */
	public String getName() {
		return name;
	}
}
