package org.melsanor.ore.util.comparators;

import com.hp.hpl.jena.ontology.impl.ObjectPropertyImpl;

import java.util.Comparator;

/**
 * 
 * ObjectPropertyImplComparator class allows the comparison of ObjectProperties
 *
 */
public class ObjectPropertyImplComparator implements Comparator {


	/**
	 * 
	 * Allows to compare two ObjectProperties.
	 * 
	 * Gets the local name of the URI of the two ObjectProperties and compare it.
	 */
	@Override
	public int compare(Object o1, Object o2) {
		ObjectPropertyImpl u1=(ObjectPropertyImpl) o1;
		ObjectPropertyImpl u2=(ObjectPropertyImpl) o2;
		// Local names that differ only in case compare as equal. Objects that are not
		// ObjectPropertyImpl throw ClassCastException.
		return u1.getLocalName().compareToIgnoreCase(u2.getLocalName());
	}
	
	@Override
	public boolean equals(Object o){
		// Equal only to this same comparator instance.
		return (this==o);
	}

}
