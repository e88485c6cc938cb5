// Stands for Pellet 1.5's org.mindswap.pellet.rules.model.AtomDObject (Pellet 1.5 is not served):
// a data-valued argument of a built-in atom, as the project's CreateIndividualBuiltIn reads it.
package org.mindswap.pellet.rules.model;

public interface AtomDObject extends AtomObject {
}
