package org.melsanor.ore.util.comparators;

import com.hp.hpl.jena.ontology.impl.OntClassImpl;

import java.util.Comparator;

/**
 * 
 * OntClassImplComparator class allows the comparison of OntClasses
 *
 */
public class OntClassImplComparator implements Comparator {


	/**
	 * 
	 * Allows to compare two OntClass.
	 * 
	 * Gets the local name of the URI of the two OntClass and compare it.
	 */
	@Override
	public int compare(Object o1, Object o2) {
		OntClassImpl u1=(OntClassImpl) o1;
		OntClassImpl u2=(OntClassImpl) o2;
		// Local names differing only in case compare as 0. Objects that are not OntClassImpl throw
		// ClassCastException.
		return u1.getLocalName().compareToIgnoreCase(u2.getLocalName());
	}
	
	@Override
	public boolean equals(Object o){
		// Equal only to this same comparator instance.
		return (this==o);
	}

}
