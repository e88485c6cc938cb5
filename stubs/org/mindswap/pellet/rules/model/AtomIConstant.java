// Stands for Pellet 1.5's org.mindswap.pellet.rules.model.AtomIConstant (Pellet 1.5 is not served):
// an individual constant; toString() is its bare full URI, as in the project's
// com.clarkparsia.pellet.rules.model.AtomIConstant (PelletAdapterUtil passes it to OntModel.getIndividual).
package org.mindswap.pellet.rules.model;

import aterm.ATermAppl;

public class AtomIConstant extends AtomConstant {
	public AtomIConstant(ATermAppl value) {
		super(value);
	}

	@Override
	public String toString() {
		return getValue().getName();
	}
}
