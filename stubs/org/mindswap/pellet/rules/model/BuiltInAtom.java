// Stands for Pellet 1.5's org.mindswap.pellet.rules.model.BuiltInAtom (Pellet 1.5 is not served):
// only what the project's CreateIndividualBuiltIn calls, so that it compiles.
package org.mindswap.pellet.rules.model;

import java.util.List;

public interface BuiltInAtom {
	List<AtomDObject> getAllArguments();
}
