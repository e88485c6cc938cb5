package com.hp.hpl.jena.reasoner.rulesys.builtins.swrl;

import com.hp.hpl.jena.graph.Node;
import com.hp.hpl.jena.reasoner.rulesys.RuleContext;
import com.hp.hpl.jena.reasoner.rulesys.builtins.BaseBuiltin;
import com.hp.hpl.jena.reasoner.rulesys.builtins.NotEqual;

/**
 * SWRL Built-in implementation for the differentFrom atom.<br />
 * In order to be implemented reified individuals are assumed to be different
 * if their URI are different, this is not correct in all the cases but
 * there is no other way if we are not interested in full OWL reasoning trough
 * a decission procedure such as Pellet. 
 */
public class DifferentFrom extends BaseBuiltin {

	public String getName() {
		return "differentFrom";
	}
	
	public int getArgLength() {
		return 2;
	}

	/**
	 * Delegates to the generic NotEqual test, so the result rests on node comparison alone, as the
	 * class note describes; a new delegate is made per call.
	 */
	public boolean bodyCall( Node[] args, int length, RuleContext context ) {
		NotEqual notEqualImpl = new NotEqual(); 
		return notEqualImpl.bodyCall( args, length, context);
	}
}
