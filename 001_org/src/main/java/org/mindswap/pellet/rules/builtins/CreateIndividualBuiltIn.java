/*
 * Implements a rule built-in that binds its first argument to a newly created ABox individual. One
 * object serves as both the built-in and its binding helper. createHelper stores the atom and the
 * ABox, getBindableVars records the first argument as the variable to bind, rebind adds one fresh
 * individual and queues it, selectNextBinding takes it, and setCurrentBinding assigns it. The
 * remaining arguments are reported as prerequisites that must already be bound.
 */
package org.mindswap.pellet.rules.builtins;

import aterm.ATermAppl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

import org.mindswap.pellet.ABox;
import org.mindswap.pellet.DependencySet;
import org.mindswap.pellet.Individual;
import org.mindswap.pellet.rules.BindingHelper;
import org.mindswap.pellet.rules.VariableBinding;
import org.mindswap.pellet.rules.model.AtomDObject;
import org.mindswap.pellet.rules.model.AtomIVariable;
import org.mindswap.pellet.rules.model.AtomVariable;
import org.mindswap.pellet.rules.model.BuiltInAtom;
import org.mindswap.pellet.utils.ATermUtils;

public class CreateIndividualBuiltIn implements BuiltIn, BindingHelper
{
	BuiltInAtom builtInAtom;
	ABox abox;
	private Individual currentIndividual;
	private Iterator<Individual> individualIterator;
	/**
	 * Set by getBindableVars. rebind and setCurrentBinding both read it, so getBindableVars must
	 * have run before them.
	 */
	private AtomIVariable var;
	

	public BindingHelper createHelper( BuiltInAtom atom )
	{
		this.builtInAtom = atom;
		System.out.println("CreateIndividualBuiltIn.createHelper");

		return this;
	}
	
	public BindingHelper createHelper( ABox abox, BuiltInAtom atom )
	{
		this.builtInAtom = atom;
		this.abox = abox;
		System.out.println("CreateIndividualBuiltIn.createHelper");

		return this;
	}

	@SuppressWarnings("unchecked")
	public Collection<? extends AtomVariable> getBindableVars()
	{
		// The first parameter is the one that is made an individual
		System.out.println("CreateIndividualBuiltIn.getBindableVars");
		Iterator iterator = builtInAtom.getAllArguments().iterator();
		if ( iterator.hasNext() ) {
			var = (AtomIVariable) (AtomDObject) iterator.next();
			return Collections.singleton( var );
		}
		
		// With no arguments there is no variable to bind, and null is returned rather than an
		// empty set.
		return null;
	}


	@SuppressWarnings("unchecked")
	public Collection<? extends AtomVariable> getPrerequisiteVars()
	{
		Collection c = new ArrayList();
		int index = -1;
		for( AtomDObject object : builtInAtom.getAllArguments() )
		{
			// All parameters but the first need to be bound.
			if( ++index == 0 ) {
				continue;
			}
			c.add( object );
		}
		return c;
	}

	public void rebind(VariableBinding newBinding)
	{
		System.out.println("CreateIndividualBuiltIn.rebind");

		builtInAtom.getAllArguments();
		int index = -1;
		
		// A fresh individual with a random name is created for the bindable variable
		Collection<Individual> newIndivuald = new ArrayList<Individual>();
		
		// The name is the variable name followed by a Math.random() double, so a variable x gives
		// a name like x0.731…, and repeated rebinds almost surely produce distinct names.
		ATermAppl newInd = ATermUtils.makeTermAppl(var.getName() + Math.random());
		
		Individual ind = abox.addIndividual(newInd, DependencySet.INDEPENDENT);
		newIndivuald.add(ind);
		individualIterator = newIndivuald.iterator();
	}

	public boolean selectNextBinding()
	{
		System.out.println("CreateIndividualBuiltIn.selectNextBinding");
		// Yields the single new individual once per rebind. Later calls return false until rebind
		// runs again.
		if( individualIterator != null && individualIterator.hasNext() ) {
			currentIndividual = individualIterator.next();
			return true;
		}		
		return false;
	}

	public void setCurrentBinding(VariableBinding currentBinding)
	{
		currentBinding.set( var, currentIndividual );
		System.out.println("CreateIndividualBuiltIn.setCurrentBinding");
	}
}
