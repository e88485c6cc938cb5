package com.hp.hpl.jena.reasoner.rulesys.builtins.nonmonotic;

import com.hp.hpl.jena.graph.Node;
import com.hp.hpl.jena.graph.Triple;
import com.hp.hpl.jena.reasoner.rulesys.Builtin;
import com.hp.hpl.jena.reasoner.rulesys.BuiltinException;
import com.hp.hpl.jena.reasoner.rulesys.RuleContext;

import java.util.ArrayList;
import java.util.List;

/**
 * deleteNegationIndividual(?x), only in the head of a rule: the negation of deleteIndividual.
 * Removes every triple that has the individual ?x neither as subject nor as object, so only
 * the triples about ?x are kept.
 */
public class RemoveNegationIndividualBuiltin implements Builtin

{
	String BASE_URI = "http://www.um.es/builtin#";

	public String getName() {
		return "deleteNegationIndividual";
	}

	public String getURI() {
		return BASE_URI + getName();
	}

	public int getArgLength() {
		return 1;
	}

	/**
	 * Only usable as a head action; any use in a rule body throws.
	 */
	public boolean bodyCall(Node[] args, int length, RuleContext context) {
		throw new BuiltinException(this, context,"Delete negation individual only allowed in the head of the rule");
	}

	public void headAction(Node[] args, int length, RuleContext context) {
		Node individual = context.getEnv().getGroundVersion(args[0]);
		List<Triple> all = new ArrayList<Triple>();
		RemoveIndividualBuiltin.collect(context.find(null, null, null), all);
		for (Triple t : all)
			if (!t.getSubject().equals(individual) && !t.getObject().equals(individual)) context.remove(t);
	}

	public boolean isSafe() {
		return true;
	}

	public boolean isMonotonic() {
		return false;
	}
}
