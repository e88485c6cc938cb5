// Stands for Pellet 1.5's org.mindswap.pellet.rules.builtins.TestNotEqual (Pellet 1.5 is not served): the
// swrlb:notEqual test BuiltInRegistry registers.
package org.mindswap.pellet.rules.builtins;

public class TestNotEqual {
	public static final TestNotEqual instance = new TestNotEqual();

	private TestNotEqual() {
	}
}
