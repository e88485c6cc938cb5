package com.hp.hpl.jena.reasoner.rulesys.builtins.monotic;

import com.hp.hpl.jena.graph.Node;
import com.hp.hpl.jena.reasoner.rulesys.Builtin;
import com.hp.hpl.jena.reasoner.rulesys.BuiltinException;
import com.hp.hpl.jena.reasoner.rulesys.RuleContext;

/**
 * Binds the first argument, if still unbound, to a new URI node built from the
 * literal value of the second argument plus a counter, or from BASE_URI plus a fresh blank node label.
 */
public class MakeIndividualBuiltin implements Builtin

{
	String BASE_URI = "http://www.um.es/builtin#";
	int k = 0;

	public String getName() {
		return "makeIndividual";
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
		throw new BuiltinException(this, context,"Make individual only allowed in the head of the rule");
	}

	public void headAction(Node[] args, int length, RuleContext context) {
		
		Node n1 = args[0];
		Node s;
		if ( length > 1 ) {
			
			// The name is the literal value plus the counter, e.g. "ex:p" with k at 3 gives
			// "ex:p3", and k becomes 4.
			s = Node.createURI(args[1].getLiteralValue().toString() + k++);
			
		}
		else {
			s = Node.createAnon();
			// The fresh blank node's label, behind BASE_URI, makes the URI, so both branches
			// produce a URI node.
			s = Node.createURI(BASE_URI + s.getBlankNodeLabel());
		}
		// Binds only if the first argument is still unbound; a bound one keeps its value.
		if ( context.getEnv().getGroundVersion( n1 ).isVariable() ) context.getEnv().bind( n1, s );
	}
	
	public boolean isSafe() {
		return true;
	}

	public boolean isMonotonic() {
		return false;
	}
}
