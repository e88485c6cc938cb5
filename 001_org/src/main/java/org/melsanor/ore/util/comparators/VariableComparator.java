package org.melsanor.ore.util.comparators;

import java.util.Comparator;

import org.melsanor.ore.gui.item.variable.Variable;

/**
 * 
 * VariableComparator class allows the comparison of Variables
 *
 */
public class VariableComparator implements Comparator {

	
	/**
	 * 
	 * Allows to compare two Variable.
	 * 
	 * Gets the name of the two Variable and compare it.
	 */
	@Override
	public int compare(Object o1, Object o2) {
		Variable u1=(Variable) o1;
		Variable u2=(Variable) o2;
		// Names differing only in case compare as 0. Objects that are not Variable throw
		// ClassCastException.
		return u1.getName().compareToIgnoreCase(u2.getName());
	}
	
	@Override
	public boolean equals(Object o){
		// Equal only to this same comparator instance.
		return (this==o);
	}

}
