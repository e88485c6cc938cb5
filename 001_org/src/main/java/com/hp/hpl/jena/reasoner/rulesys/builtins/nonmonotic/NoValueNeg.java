package com.hp.hpl.jena.reasoner.rulesys.builtins.nonmonotic;

import com.hp.hpl.jena.graph.Node;
import com.hp.hpl.jena.reasoner.rulesys.RuleContext;

/**
 * noValueNeg(?s, ?p) or noValueNeg(?s, ?p, ?o), only in the body of a rule: the negation of
 * noValue. It succeeds when at least one triple matches (?s ?p ?o), an unbound ?o matching
 * any object, and binds nothing.
 */
public class NoValueNeg extends NoValue

{
	public String getName() {
		return "noValueNeg";
	}

	public boolean bodyCall(Node[] args, int length, RuleContext context) {
		return !super.bodyCall(args, length, context);
	}
}
