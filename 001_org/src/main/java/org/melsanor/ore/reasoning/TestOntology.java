/*
 * Common base whose subclasses each implement one reasoning run.
 */
package org.melsanor.ore.reasoning;

public abstract class TestOntology {

	public abstract void reasoning() throws Exception;

}
