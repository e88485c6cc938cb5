package org.melsanor.ore.util.comparators;

import com.hp.hpl.jena.ontology.DatatypeProperty;

import java.util.Comparator;

/**
 * 
 * DatatypePropertyImplComparator class allows the comparison of DatatypeProperties
 *
 */
public class DatatypePropertyImplComparator implements Comparator {


	/**
	 * 
	 * Allows to compare two DatatypeProperty.
	 * 
	 * Gets the local name of the URI of the two DatatypeProperties and compare it.
	 */
	@Override
	public int compare(Object o1, Object o2) {
		DatatypeProperty u1=(DatatypeProperty) o1;
		DatatypeProperty u2=(DatatypeProperty) o2;
		// Local names that differ only in case compare as 0. Objects that are not DatatypeProperty
		// throw ClassCastException.
		return u1.getLocalName().compareToIgnoreCase(u2.getLocalName());
	}
	
	@Override
	public boolean equals(Object o){
		// Equal only to this same comparator instance.
		return (this==o);
	}

}
