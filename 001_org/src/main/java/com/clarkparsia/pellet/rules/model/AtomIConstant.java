/*
 * Wraps an individual ATermAppl as a rule atom constant. Visitors dispatch through accept, and
 * toString prints the term's name.
 */
package com.clarkparsia.pellet.rules.model;

import aterm.ATermAppl;

/*
 * Encapsulates an individual constant such as <tt>:John</tt>
 */
public class AtomIConstant extends AtomConstant implements AtomIObject
{
	public AtomIConstant( ATermAppl value )
	{
		super( value );
	}

	public void accept( AtomObjectVisitor visitor )
	{
		visitor.visit( this );
	}

	@Override
	public String toString()
	{
		return getValue().getName();
	}
}
