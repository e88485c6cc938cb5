// Stands for Pellet 1.5's rule-engine interface org.mindswap.pellet.rules.builtins.BuiltIn (Pellet 1.5 is
// not served; Pellet 2.3.6's engine never reads the project's BuiltInRegistry): a plain stand-in so that
// BuiltInRegistry and CreateIndividualBuiltIn compile.
package org.mindswap.pellet.rules.builtins;

public interface BuiltIn {
}
