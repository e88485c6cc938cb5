package org.melsanor.ore.action.reasoning;

import org.melsanor.ore.reasoning.PelletJenaTestOntology;

/**
 * 
 * This class launch the axiome reasoning by testing the consistence and obtain the deduction from it. 
 * 
 */
public class PelletJenaTestOntologyAction extends TestOntologyAction {
	
	/**
	 * Each run builds a fresh PelletJenaTestOntology, and any exception goes up to
	 * actionPerformed.
	 */
	public void reasoning() throws Exception {
	 	PelletJenaTestOntology grTestOntology=new PelletJenaTestOntology();
	 	grTestOntology.reasoning();
	}	
	
	

}
