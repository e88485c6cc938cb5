/*
 * The test runs Example.main as a whole and then inspects only the deductions model of the shared
 * ontology manager's rule model. The checks therefore see what the rules added, not the loaded
 * ontology.
 */
package org.melsanor.ore;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hp.hpl.jena.rdf.model.InfModel;
import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ResourceFactory;

import org.junit.Test;
import org.melsanor.ore.util.OntologyManagerStrategy;

/**
 * Example's job: the rule cat(?x) and Genre(?x, "male") gives parent(?x, luis) over cats.owl.
 */
public class ExampleTest {

	@Test
	public void ruleFiresForTheMaleCatOnly() throws Exception {
		Example.main(new String[0]);
		Model m = ((InfModel) OntologyManagerStrategy.getOntologyManager().getRuleDeductionModel()).getDeductionsModel();
		String cats = "http://cats.owl#";
		assertTrue(m.contains(ResourceFactory.createResource(cats + "tom"), ResourceFactory.createProperty(cats + "parent"),
				ResourceFactory.createResource(cats + "luis")));
		// No deduced triple has kitty as its subject.
		assertFalse(m.contains(ResourceFactory.createResource(cats + "kitty"), null));
	}
}
