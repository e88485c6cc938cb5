// Stands for Pellet 1.5's org.mindswap.pellet.rules.model.AtomObject (Pellet 1.5 is not served):
// an argument of a rule atom, as OWLLoader.parseRule gives it to PelletAdapterUtil.
package org.mindswap.pellet.rules.model;

public interface AtomObject {
}
