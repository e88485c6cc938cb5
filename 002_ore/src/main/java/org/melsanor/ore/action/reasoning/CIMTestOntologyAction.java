package org.melsanor.ore.action.reasoning;

import org.melsanor.ore.reasoning.CIMTestOntology;

/**
 * 
 * This class launch the axiome reasoning by testing the consistence and obtain the deduction from it. 
 * 
 */
public class CIMTestOntologyAction extends TestOntologyAction {
	
	/**
	 * Each run builds a fresh CIMTestOntology, and any exception goes up to actionPerformed.
	 */
	public void reasoning() throws Exception {
		CIMTestOntology cimTestOntology=new CIMTestOntology();
	 	cimTestOntology.reasoning();
	}	
	
	

}
