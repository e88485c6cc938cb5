// Stands for Pellet 1.5's org.mindswap.pellet.rules.model.RuleAtom (Pellet 1.5 is not served):
// one atom of a rule. The predicate is the ATermAppl of a class or property URI, "SAME", "DIFFERENT",
// a built-in URI (String) or an AtomicDatatype; the arguments are in SWRL order.
package org.mindswap.pellet.rules.model;

import java.util.List;

public class RuleAtom {
	private final Object predicate;
	private final List<AtomObject> arguments;

	public RuleAtom(Object predicate, List<AtomObject> arguments) {
		this.predicate = predicate;
		this.arguments = arguments;
	}

	public Object getPredicate() {
		return predicate;
	}

	public List<AtomObject> getAllArguments() {
		return arguments;
	}
}
