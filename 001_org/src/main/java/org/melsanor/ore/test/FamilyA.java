/*
 * Reads the same family ontology twice, first into a plain in-memory OWL model and then into a
 * Pellet-backed model, and prints how many individuals each holds and the sum of their property
 * statements. Comparing the two counts shows what the reasoner adds. It then lists the properties
 * of the mother individual, removes them, and counts again to show the drop.
 */
package org.melsanor.ore.test;

import com.hp.hpl.jena.ontology.Individual;
import com.hp.hpl.jena.ontology.OntModel;
import com.hp.hpl.jena.ontology.OntModelSpec;
import com.hp.hpl.jena.rdf.model.ModelFactory;

import org.mindswap.pellet.jena.PelletReasonerFactory;
import org.melsanor.ore.util.OntologyManagerImpl;

public class FamilyA {

	public static void main(String[] args) {
		OntModel model = ModelFactory.createOntologyModel(OntModelSpec.OWL_MEM);
		model.read("http://www.owldl.com/ontologies/family.owl");
		
		System.out.println("BASIC - IND: "+model.listIndividuals().toList().size());
		
		int prop=0;
		// The loop variable is Object, so each element is cast to Individual before its property
		// statements are added to the running total.
		for(Object i:model.listIndividuals().toList()){
			Individual ind=(Individual)i;
			prop+=ind.listProperties().toList().size();
		}
		
		System.out.println("BASIC - PROP IND: "+prop);
		
		
		// Queries on a model built from Pellet's spec also return statements that Pellet infers,
		// so these counts can be higher than the plain ones.
		OntModel modelPellet=ModelFactory.createOntologyModel(PelletReasonerFactory.THE_SPEC);
		modelPellet.read("http://www.owldl.com/ontologies/family.owl");
		
		OntologyManagerImpl.printStatements(modelPellet);
		
		System.out.println("PELLET - IND"+modelPellet.listIndividuals().toList().size());
		prop=0;
		for(Object i:modelPellet.listIndividuals().toList()){
			Individual ind=(Individual)i;
			prop+=ind.listProperties().toList().size();
		}
		
		System.out.println("PELLET - PROP IND: "+prop);
		
		System.out.println("IND PROP NUM: "+modelPellet.getIndividual("http://www.example.org/family#mother").listProperties().toList().size());
		System.out.println("IND PROP:");
		for(Object o:modelPellet.getIndividual("http://www.example.org/family#mother").listProperties().toList()){
			System.out.println(o);
		}
		
		// Deletes the statements whose subject is mother, so the recount below is lower by that
		// individual's share.
		modelPellet.getIndividual("http://www.example.org/family#mother").removeProperties();
		
		prop=0;
		for(Object i:modelPellet.listIndividuals().toList()){
			Individual ind=(Individual)i;
			prop+=ind.listProperties().toList().size();
		}
		
		System.out.println("PELLET - PROP IND REM: "+prop);

		OntologyManagerImpl.printStatements(modelPellet);
	}
	
}
