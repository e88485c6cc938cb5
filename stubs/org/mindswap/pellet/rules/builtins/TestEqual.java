// Stands for Pellet 1.5's org.mindswap.pellet.rules.builtins.TestEqual (Pellet 1.5 is not served): the
// swrlb:equal test BuiltInRegistry registers.
package org.mindswap.pellet.rules.builtins;

public class TestEqual {
	public static final TestEqual instance = new TestEqual();

	private TestEqual() {
	}
}
