package org.melsanor.ore.util.comparators;

import com.hp.hpl.jena.ontology.impl.IndividualImpl;

import java.util.Comparator;

/**
 * 
 * IndividualImplComparator class allows the comparison of Individuals
 *
 */
public class IndividualImplComparator implements Comparator {

	/**
	 * 
	 * Allows to compare two Individuals.
	 * 
	 * Gets the local name of the URI of the two Individuals and compare it.
	 */
	@Override
	public int compare(Object o1, Object o2) {
		IndividualImpl u1=(IndividualImpl) o1;
		IndividualImpl u2=(IndividualImpl) o2;
		// Local names that differ only in case compare as equal. Objects that are not
		// IndividualImpl throw ClassCastException.
		return u1.getLocalName().compareToIgnoreCase(u2.getLocalName());
	}
	
	@Override
	public boolean equals(Object o){
		// Equal only to this same comparator instance.
		return (this==o);
	}

}
