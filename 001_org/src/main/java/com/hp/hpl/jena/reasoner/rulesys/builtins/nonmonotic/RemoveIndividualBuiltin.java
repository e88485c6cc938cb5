package com.hp.hpl.jena.reasoner.rulesys.builtins.nonmonotic;

import com.hp.hpl.jena.graph.Node;
import com.hp.hpl.jena.graph.Triple;
import com.hp.hpl.jena.reasoner.rulesys.Builtin;
import com.hp.hpl.jena.reasoner.rulesys.BuiltinException;
import com.hp.hpl.jena.reasoner.rulesys.RuleContext;
import com.hp.hpl.jena.util.iterator.ClosableIterator;

import java.util.ArrayList;
import java.util.List;

/**
 * deleteIndividual(?x), only in the head of a rule: removes every triple that has the
 * individual ?x as subject or as object.
 */
public class RemoveIndividualBuiltin implements Builtin

{
	String BASE_URI = "http://www.um.es/builtin#";

	public String getName() {
		return "deleteIndividual";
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
		throw new BuiltinException(this, context,"Delete individual only allowed in the head of the rule");
	}

	public void headAction(Node[] args, int length, RuleContext context) {
		Node individual = context.getEnv().getGroundVersion(args[0]);
		List<Triple> found = new ArrayList<Triple>();
		collect(context.find(individual, null, null), found);
		collect(context.find(null, null, individual), found);
		// Removed after the search, so no search runs over a graph that is changing.
		for (Triple t : found) context.remove(t);
	}

	static void collect(ClosableIterator<Triple> it, List<Triple> found) {
		while (it.hasNext()) found.add(it.next());
		it.close();
	}

	public boolean isSafe() {
		return true;
	}

	public boolean isMonotonic() {
		return false;
	}
}
