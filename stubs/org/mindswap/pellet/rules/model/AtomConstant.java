// Stands for Pellet 1.5's org.mindswap.pellet.rules.model.AtomConstant (Pellet 1.5 is not served):
// a constant argument of a rule atom, held as a Pellet term.
package org.mindswap.pellet.rules.model;

import aterm.ATermAppl;

public abstract class AtomConstant implements AtomObject {
	private final ATermAppl value;

	protected AtomConstant(ATermAppl value) {
		this.value = value;
	}

	public ATermAppl getValue() {
		return value;
	}
}
