package org.melsanor.ore.reasoning;

import com.hp.hpl.jena.ontology.Individual;
import com.hp.hpl.jena.ontology.OntClass;

/**
 * Plain holder pairing a class with its complement and an individual of each. Every field starts
 * null, and the setters accept null without checks. The fields are package-private, so code in
 * this package can also set them without the setters.
 */
public class CIMProcessData {

	/** The normal class. */
	OntClass normalClass;

	/** The complement of class. */
	OntClass complementOfClass;

	/** The normal individual. */
	Individual normalIndividual;

	/** The complement of individual. */
	Individual complementOfIndividual;

	/**
	 * Gets the normal class.
	 * 
	 * @return the normalClass
	 */
	public OntClass getNormalClass() {
		return normalClass;
	}

	/**
	 * Sets the normal class.
	 * 
	 * @param normalClass
	 *            the normalClass to set
	 */
	public void setNormalClass(OntClass normalClass) {
		this.normalClass = normalClass;
	}

	/**
	 * Gets the complement of class.
	 * 
	 * @return the complementOfClass
	 */
	public OntClass getComplementOfClass() {
		return complementOfClass;
	}

	/**
	 * Sets the complement of class.
	 * 
	 * @param complementOfClass
	 *            the complementOfClass to set
	 */
	public void setComplementOfClass(OntClass complementOfClass) {
		this.complementOfClass = complementOfClass;
	}

	/**
	 * Gets the normal individual.
	 * 
	 * @return the normalIndividual
	 */
	public Individual getNormalIndividual() {
		return normalIndividual;
	}

	/**
	 * Sets the normal individual.
	 * 
	 * @param normalIndividual
	 *            the normalIndividual to set
	 */
	public void setNormalIndividual(Individual normalIndividual) {
		this.normalIndividual = normalIndividual;
	}

	/**
	 * Gets the complement of individual.
	 * 
	 * @return the complementOfIndividual
	 */
	public Individual getComplementOfIndividual() {
		return complementOfIndividual;
	}

	/**
	 * Sets the complement of individual.
	 * 
	 * @param complementOfIndividual
	 *            the complementOfIndividual to set
	 */
	public void setComplementOfIndividual(Individual complementOfIndividual) {
		this.complementOfIndividual = complementOfIndividual;
	}
}
