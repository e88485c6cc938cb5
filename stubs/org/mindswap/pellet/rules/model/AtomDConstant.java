// Stands for Pellet 1.5's org.mindswap.pellet.rules.model.AtomDConstant (Pellet 1.5 is not served):
// a data constant; its value is the term literal(lexical form, language or (), datatype URI or ()).
package org.mindswap.pellet.rules.model;

import aterm.ATermAppl;

public class AtomDConstant extends AtomConstant {
	public AtomDConstant(ATermAppl literal) {
		super(literal);
	}
}
