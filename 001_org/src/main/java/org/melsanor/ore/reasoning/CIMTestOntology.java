package org.melsanor.ore.reasoning;

import com.hp.hpl.jena.ontology.ComplementClass;
import com.hp.hpl.jena.ontology.Individual;
import com.hp.hpl.jena.ontology.OntClass;
import com.hp.hpl.jena.ontology.OntModel;
import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.Property;
import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.reasoner.ValidityReport;
import com.hp.hpl.jena.util.Locator;
import com.hp.hpl.jena.util.iterator.ExtendedIterator;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import javax.swing.JOptionPane;

import org.mindswap.pellet.jena.PelletReasonerFactory;
import org.melsanor.ore.data.RuleCollection;
import org.melsanor.ore.util.CIMLocator;
import org.melsanor.ore.util.Constants;
import org.melsanor.ore.util.OntologyManagerStrategy;
import org.melsanor.ore.util.SWRLSerializer;

/**
 * Reasoning run that first links individuals of complement-of classes to matching normal
 * individuals, and then applies the serialized SWRL rules.
 */
public class CIMTestOntology extends TestOntology {

	public static String CIM_ASSOCIATION_CLASS_NAME = "http://ants.dif.um.es/owl/qualifier.owl#QrAssociation";

	public static String CIM_COMPLEMENT_OF_ASSOCIATION_CLASS_NAME = "http://ants.dif.um.es/owl/qualifier.owl#QrComplementOfAssociation";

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

		// After the removals, CIMLocator is the only locator, so imports resolve through it alone.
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

		// Store de inferences
		OntologyManagerStrategy.getOntologyManager().updateAxiomaticInferedModel(axiomatic);

		Set<String> importUris = axiomatic.listImportedOntologyURIs(true);
		boolean cimDetect = false;
		for (String uri : importUris) {
			// A single import URI containing the CIM prefix is enough to count as a CIM ontology.
			if (uri.contains(Constants.CIM_NS_PREFIX)) {
				cimDetect = true;
			}
		}

		// The run continues only if the user answers Yes. The dialog is modal and has no
		// parent window.
		if (!cimDetect
				&& JOptionPane.YES_OPTION == JOptionPane.showConfirmDialog(null,
						"Do you want to continue with this kind of reasoningAddindResult?",
						"Error can't detect any CIM Namaspace in ontolgy imports", JOptionPane.YES_NO_OPTION))
			cimDetect = true;

		// Without the complement-of class (no CIM vocabulary loaded) there is nothing to link.
		if (cimDetect && axiomatic.getOntClass(CIM_COMPLEMENT_OF_ASSOCIATION_CLASS_NAME) != null) {
			// Process complementClass for individuals
			// Mark matching individuals of complementOf subClasses as sameAs the normal ones
			OntClass associationFather = axiomatic.getOntClass(CIM_COMPLEMENT_OF_ASSOCIATION_CLASS_NAME);
			ExtendedIterator subClasses = associationFather.listSubClasses(true);
			while (subClasses.hasNext()) {
				// Get The complement of class
				ComplementClass subClassComplementOf = ((OntClass) subClasses.next()).asComplementClass();
				// Get the complement father
				OntClass normalClass = subClassComplementOf.getOperand();
				ExtendedIterator normalIndividuals = axiomatic.listIndividuals(normalClass);
				while (normalIndividuals.hasNext()) {
					Individual normalIndividual = (Individual) normalIndividuals.next();
					// The complement individuals are listed again for each normal individual. With
					// n normal and m complement individuals, isEquals runs n×m times.
					ExtendedIterator complementIndividuals = axiomatic.listIndividuals(subClassComplementOf);
					while (complementIndividuals.hasNext()) {
						Individual complementIndividual = (Individual) complementIndividuals.next();

						// Compare the declared property values of both individuals
						if (isEquals(normalClass, subClassComplementOf, normalIndividual, complementIndividual))
							normalIndividual.addSameAs(complementIndividual);
					}
				}
			}
		}

		String swrl = SWRLSerializer.getSWRL(RuleCollection.getRuleCollection(), axiomatic, null, false, false, true,
				true);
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
			// Only triples that come from combining rules with axioms remain. For example, with 10
			// combined triples, 7 in axiomatic and 2 in rulesOnly, 1 triple is stored.
			Model ruleDeducted = rulesAndAxiom.difference(axiomatic);
			ruleDeducted = ruleDeducted.difference(rulesOnly);

			OntologyManagerStrategy.getOntologyManager().updateRuleInferedModel(ruleDeducted);
		} else {
			// When the model is inconsistent, the whole combined model's base (a plain Model) is
			// stored instead of the difference.
			OntologyManagerStrategy.getOntologyManager().updateRuleInferedModel(rulesAndAxiom.getBaseModel());
		}
	}

	/**
	 * Checks if is equals.
	 * 
	 * @param normalClass
	 *            the normal class
	 * @param complementClass
	 *            the complement class
	 * @param normalIndividual
	 *            the normal individual
	 * @param complementIndividual
	 *            the complement individual
	 * @return true, if is equals
	 */
	private boolean isEquals(OntClass normalClass, OntClass complementClass, Individual normalIndividual,
			Individual complementIndividual) {
		// Each directly declared property of the normal class is compared with every declared
		// property of the complement class, inherited ones included, that has the same local name.
		// Only the first value of each property is read. Two absent values count as equal. When no
		// local names match, the result is true.
		ExtendedIterator declaredNormalProperties = normalClass.listDeclaredProperties(true);
		while (declaredNormalProperties.hasNext()) {
			Property declaredNormalProperty = (Property) declaredNormalProperties.next();
			RDFNode normalPropertyValue = normalIndividual.getPropertyValue(declaredNormalProperty);
			ExtendedIterator declaredComplementProperties = complementClass.listDeclaredProperties(false);
			while (declaredComplementProperties.hasNext()) {
				Property declaredComplementProperty = (Property) declaredComplementProperties.next();
				RDFNode complementPropertyValue = complementIndividual.getPropertyValue(declaredComplementProperty);
				if (declaredNormalProperty.getLocalName().equals(declaredComplementProperty.getLocalName())) {
					if (!Objects.equals(normalPropertyValue, complementPropertyValue))
						return false;
				}
			}
		}
		return true;
	}
}
