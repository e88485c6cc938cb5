// Stands for Pellet 1.5's org.mindswap.pellet.rules.builtins.TestBuiltIn (Pellet 1.5 is not served): a
// built-in that wraps a test (TestEqual, TestNotEqual, TestComparison), as BuiltInRegistry registers it.
package org.mindswap.pellet.rules.builtins;

public class TestBuiltIn implements BuiltIn {
	private final Object test;

	public TestBuiltIn(Object test) {
		this.test = test;
	}
}
