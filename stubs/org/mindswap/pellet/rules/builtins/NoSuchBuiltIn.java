// Stands for Pellet 1.5's org.mindswap.pellet.rules.builtins.NoSuchBuiltIn (Pellet 1.5 is not served):
// the placeholder BuiltInRegistry.getBuiltIn gives for an unknown name.
package org.mindswap.pellet.rules.builtins;

public class NoSuchBuiltIn implements BuiltIn {
	public static final NoSuchBuiltIn instance = new NoSuchBuiltIn();

	private NoSuchBuiltIn() {
	}
}
