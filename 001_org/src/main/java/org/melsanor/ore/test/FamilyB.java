/*
 * Loads a local family ontology into a Pellet-backed model, validates it, and counts the
 * individuals' property statements. It then layers a Jena rule reasoner in hybrid mode over that
 * model and validates the result. Validating after wrapping is what makes the rule run, so the
 * order of the steps matters.
 */
package org.melsanor.ore.test;

import com.hp.hpl.jena.ontology.Individual;
import com.hp.hpl.jena.ontology.OntModel;
import com.hp.hpl.jena.rdf.model.InfModel;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.reasoner.rulesys.GenericRuleReasoner;
import com.hp.hpl.jena.reasoner.rulesys.Rule;

import java.util.List;

import org.mindswap.pellet.jena.PelletReasonerFactory;

public class FamilyB {

	public static void main(String[] args) {
		OntModel modelPellet=ModelFactory.createOntologyModel(PelletReasonerFactory.THE_SPEC);
		modelPellet.read("file:///C:\\Documents and Settings\\Administrator\\My Documents\\family.owl");
		
		modelPellet.validate();
		
		int prop=0;
		
		for(Object i:modelPellet.listIndividuals().toList()){
			Individual ind=(Individual)i;
			prop+=ind.listProperties().toList().size();
		}
		
		System.out.println("ANTES - PROP IND: "+prop);
		
		// The rule is named RuleA: if mother is typed Female, it asserts that mother hasChild
		// daughter and calls the print builtin, so its output shows whether the rule fired.
		String rules="[RuleA:" +
				"(http://www.example.org/family#mother rdf:type http://www.example.org/family#Female)" +
				"->" +
				"(http://www.example.org/family#mother http://www.example.org/family#hasChild http://www.example.org/family#daughter)," +
				"print('salta')]";

		List l=Rule.parseRules(rules);
		
		GenericRuleReasoner grr=new GenericRuleReasoner(l);
		grr.setMode(GenericRuleReasoner.HYBRID);
		grr.setTraceOn(true);
		grr.setDerivationLogging(true);
		grr.setTransitiveClosureCaching(true);
		grr.setOWLTranslation(true);
		
		// The wrapped model stays unchanged; any rule conclusions live in this inference model.
		InfModel model1=ModelFactory.createInfModel(grr, modelPellet);
		
		model1.validate();
		
		prop=0;
	}
	
}
