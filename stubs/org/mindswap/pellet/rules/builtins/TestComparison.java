// Stands for Pellet 1.5's org.mindswap.pellet.rules.builtins.TestComparison (Pellet 1.5 is not served):
// the four swrlb comparison tests BuiltInRegistry registers.
package org.mindswap.pellet.rules.builtins;

public class TestComparison {
	public static final TestComparison lessThan = new TestComparison();
	public static final TestComparison lessThanOrEqual = new TestComparison();
	public static final TestComparison greaterThan = new TestComparison();
	public static final TestComparison greaterThanOrEqual = new TestComparison();

	private TestComparison() {
	}
}
