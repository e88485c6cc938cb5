package org.mindswap.pellet.rules.builtins;

import java.util.HashMap;
import java.util.Map;

public class BuiltInRegistry
{
	private Map<String, BuiltIn> builtIns = new HashMap<String, BuiltIn>();

	/**
	 * Single shared registry; the private constructor installs the default SWRL built-ins before
	 * any lookup.
	 */
	public static final BuiltInRegistry instance = new BuiltInRegistry();

	private BuiltInRegistry()
	{
		// Keys are full built-in URIs; a lookup must use the same exact string to match.
		this.registerBuiltIn( "http://www.w3.org/2003/11/swrlb#equal", new TestBuiltIn( TestEqual.instance ) );
		this.registerBuiltIn( "http://www.w3.org/2003/11/swrlb#notEqual", new TestBuiltIn( TestNotEqual.instance ) );

		this.registerBuiltIn( "http://www.w3.org/2003/11/swrlb#lessThan", new TestBuiltIn( TestComparison.lessThan ) );
		this.registerBuiltIn( "http://www.w3.org/2003/11/swrlb#lessThanOrEqual", new TestBuiltIn(
				TestComparison.lessThanOrEqual ) );
		this.registerBuiltIn( "http://www.w3.org/2003/11/swrlb#greaterThan", new TestBuiltIn(
				TestComparison.greaterThan ) );
		this.registerBuiltIn( "http://www.w3.org/2003/11/swrlb#greaterThanOrEqual", new TestBuiltIn(
				TestComparison.greaterThanOrEqual ) );

		this.registerBuiltIn( "http://www.w3.org/2003/11/swrlb#makeIndividual",	new CreateIndividualBuiltIn() );
	}

	/**
	 * Returns the built-in with the given name, or an empty builtin if no such builtin is
	 * registered
	 * 
	 * @param name
	 * @return
	 */
	public BuiltIn getBuiltIn(String name)
	{
		BuiltIn builtIn = builtIns.get( name );
		// Unknown names never yield null; callers get the NoSuchBuiltIn placeholder instead.
		if (builtIn == null)
			builtIn = NoSuchBuiltIn.instance;
		return builtIn;
	}

	/**
	 * Registers the given built-in references by name
	 * 
	 * @param name
	 * @param builtIn
	 */
	public void registerBuiltIn(String name, BuiltIn builtIn)
	{
		// A later registration under an existing name replaces the earlier entry, defaults
		// included.
		builtIns.put( name, builtIn );
	}
}
