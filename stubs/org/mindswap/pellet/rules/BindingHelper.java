// Stands for Pellet 1.5's rule-engine interface org.mindswap.pellet.rules.BindingHelper (Pellet 1.5 is
// not served; Pellet 2.3.6's engine never reads the project's BuiltInRegistry): a plain stand-in so that
// the project's CreateIndividualBuiltIn compiles.
package org.mindswap.pellet.rules;

public interface BindingHelper {
}
