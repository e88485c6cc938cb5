// Stands for Pellet 1.5's org.mindswap.pellet.rules.model.Rule (Pellet 1.5 is not served):
// a SWRL rule as OWLLoader.parseRule reads it, head and body atoms in list order.
package org.mindswap.pellet.rules.model;

import java.util.List;

public class Rule {
	private final List<RuleAtom> head;
	private final List<RuleAtom> body;

	public Rule(List<RuleAtom> head, List<RuleAtom> body) {
		this.head = head;
		this.body = body;
	}

	public List<RuleAtom> getHead() {
		return head;
	}

	public List<RuleAtom> getBody() {
		return body;
	}
}
