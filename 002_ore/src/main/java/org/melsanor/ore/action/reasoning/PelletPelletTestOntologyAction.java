package org.melsanor.ore.action.reasoning;

import org.melsanor.ore.reasoning.PelletTestOntology;

/**
 * 
 * This class launch the axiome reasoning by testing the consistence and obtain the deduction from it. 
 * 
 */
public class PelletPelletTestOntologyAction extends TestOntologyAction {
	
	/**
	 * Each run builds a fresh PelletTestOntology, and any exception goes up to actionPerformed.
	 */
	public void reasoning() throws Exception {
		PelletTestOntology basicTestOntology=new PelletTestOntology();
		basicTestOntology.reasoning();
	}	
	
	

}
