package org.melsanor.ore.reasoning;

import com.hp.hpl.jena.ontology.OntModel;
import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.reasoner.ValidityReport;
import com.hp.hpl.jena.util.Locator;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.mindswap.pellet.jena.PelletReasonerFactory;
import org.melsanor.ore.data.RuleCollection;
import org.melsanor.ore.util.CIMLocator;
import org.melsanor.ore.util.Constants;
import org.melsanor.ore.util.OntologyManagerStrategy;
import org.melsanor.ore.util.SWRLSerializer;

/**
 * Reasoning run that combines the base ontology with SWRL rules serialized from the rule
 * collection, all through Pellet.
 */
public class PelletTestOntology extends TestOntology {

	/**
	 * Sets the org.melsanor.ore.local ontologies strategy as ontology imported policy.
	 * 
	 * @param model
	 *            the model
	 */
	public void prepareModel(OntModel model) {

		// Borramos todos los anteriores mapeos de local applet si existen
		Iterator<Locator> locatorIterator = model.getDocumentManager().getFileManager().locators();
		// The locators are copied out first so that removing them does not change the collection
		// still being iterated.
		List<Object> locatorList = new ArrayList<Object>();
		while (locatorIterator.hasNext()) {
			locatorList.add(locatorIterator.next());
		}
		for (Object locator : locatorList) {
			model.getDocumentManager().getFileManager().remove((Locator) locator);
		}

		// After the removals, CIMLocator is the only locator used to resolve imports.
		model.getDocumentManager().getFileManager().addLocator(new CIMLocator(null));
		model.setDynamicImports(true);

		// Los ameespacesNecesarios
		model.setNsPrefix(Constants.SWRL_PREFIX, Constants.SWRL_NS);
		model.setNsPrefix(Constants.SWRLB_PREFIX, Constants.SWRLB_NS);
		model.setNsPrefix(Constants.RDF_PREFIX, Constants.RDF_NS);
		model.setNsPrefix(Constants.RDFS_PREFIX, Constants.RDFS_NS);
		model.setNsPrefix(Constants.OWL_PREFIX, Constants.OWL_NS);
	}

	@Override
	public void reasoning() throws Exception {

		OntModel axiomatic = ModelFactory.createOntologyModel(PelletReasonerFactory.THE_SPEC);
		// Workaround para que Jena resuelva el no poder resolver uris de ontologías
		// CIM si existen
		prepareModel(axiomatic);

		axiomatic.add(OntologyManagerStrategy.getOntologyManager().getBaseOntologyModel());

		// Validating makes Pellet run its inference before the model is stored as the axiomatic
		// result.
		axiomatic.validate();

		// Store de Axiomatic
		OntologyManagerStrategy.getOntologyManager().updateAxiomaticInferedModel(axiomatic);

		String swrl = SWRLSerializer.getSWRL(RuleCollection.getRuleCollection(), axiomatic, null, false, false, true,
				true);

		// The debug switch matches only the exact string "ON".
		if (Constants.DEBUG.equals("ON")) {
			System.out.println("SWRL RULES");
			System.out.println(swrl);
		}

		// Creating a new OntModel which sourse is the string arrray rules + trivial
		// tripples
		OntModel rulesOnly = ModelFactory.createOntologyModel(PelletReasonerFactory.THE_SPEC);
		// Workaround para que Jena resuelva el no poder resolver uris de ontologías
		// CIM si existen
		prepareModel(rulesOnly);

		// The SWRL text is parsed with an empty base URI.
		rulesOnly.read(new StringReader(swrl), "");

		rulesOnly.prepare();

		OntModel rulesAndAxiom = ModelFactory.createOntologyModel(PelletReasonerFactory.THE_SPEC);
		// Workaround para que Jena resuelva el no poder resolver uris de ontologías
		// CIM si existen
		prepareModel(rulesAndAxiom);

		rulesAndAxiom.add(axiomatic);
		rulesAndAxiom.add(rulesOnly);

		rulesAndAxiom.prepare();

		ValidityReport v = rulesAndAxiom.validate();
		if (v.isValid()) {
			// Axiom triples and rule triples are removed, which leaves only what the rules added.
			// For example, with 10 combined triples, 7 axiomatic and 2 rule triples, 1 remains.
			Model ruleDeducted = rulesAndAxiom.difference(axiomatic);
			ruleDeducted = ruleDeducted.difference(rulesOnly);

			OntologyManagerStrategy.getOntologyManager().updateRuleInferedModel(ruleDeducted);
		} else {
			// When the model is inconsistent, the whole combined model's base (a plain Model) is
			// stored instead of the difference.
			OntologyManagerStrategy.getOntologyManager().updateRuleInferedModel(rulesAndAxiom.getBaseModel());

		}

	}

}
