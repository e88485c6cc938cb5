/*
 * Runs two reasoning stages over the base ontology: Pellet's OWL inference, then Jena rules built
 * from the rule collection. The Pellet model is stored as the axiomatic inferred model before the
 * rules are serialized. The rules are parsed and run by a GenericRuleReasoner over that model, and
 * the resulting InfModel is stored as the rule-inferred model.
 */
package org.melsanor.ore.reasoning;

import com.hp.hpl.jena.ontology.OntModel;
import com.hp.hpl.jena.rdf.model.InfModel;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.reasoner.rulesys.BuiltinRegistry;
import com.hp.hpl.jena.reasoner.rulesys.GenericRuleReasoner;
import com.hp.hpl.jena.reasoner.rulesys.Rule;
import com.hp.hpl.jena.reasoner.rulesys.builtins.GE;
import com.hp.hpl.jena.reasoner.rulesys.builtins.LE;
import com.hp.hpl.jena.reasoner.rulesys.builtins.monotic.MakeIndividualBuiltin;
import com.hp.hpl.jena.reasoner.rulesys.builtins.nonmonotic.RemoveIndividualBuiltin;
import com.hp.hpl.jena.reasoner.rulesys.builtins.utils.GetTime;

import java.util.List;

import org.mindswap.pellet.jena.PelletReasonerFactory;
import org.melsanor.ore.data.RuleCollection;
import org.melsanor.ore.util.Constants;
import org.melsanor.ore.util.OntologyManagerStrategy;

public class PelletJenaTestOntology extends TestOntology {

	@Override
	public void reasoning() throws Exception {

		OntModel modelWithoutRules = OntologyManagerStrategy.getOntologyManager().getBaseOntologyModel();

		OntModel pelletModel = ModelFactory.createOntologyModel(PelletReasonerFactory.THE_SPEC);
		pelletModel.add(modelWithoutRules);
		// Model.add copies only statements, so the prefix map is copied separately.
		pelletModel.setNsPrefixes(modelWithoutRules.getNsPrefixMap());

		// The validity report is discarded, so an inconsistent ontology does not stop the run.
		pelletModel.validate();

		OntologyManagerStrategy.getOntologyManager().updateAxiomaticInferedModel(pelletModel);

		// These flags are set before toReasoningJena so that its output reflects them.
		RuleCollection.getRuleCollection().setSerializedImportedRules(true);
		RuleCollection.getRuleCollection().setSerilizedDisabedRules(false);
		String grt = RuleCollection.getRuleCollection().toReasoningJena();
		if (Constants.DEBUG.equals("ON")) {
			System.out.println("Reglas en Jena Format");
			System.out.println(grt);
		}

		// The builtins must be registered before parseRules so that rule text using them can be
		// parsed. They are registered again on every call. The editor's lessThanOrEqual and
		// greaterThanOrEqual are Jena's le and ge.
		BuiltinRegistry.theRegistry.register( new MakeIndividualBuiltin());
		BuiltinRegistry.theRegistry.register( new RemoveIndividualBuiltin());
		BuiltinRegistry.theRegistry.register("lessThanOrEqual", new LE());
		BuiltinRegistry.theRegistry.register("greaterThanOrEqual", new GE());
		BuiltinRegistry.theRegistry.register( new GetTime());
		
		List<Rule> rules = Rule.parseRules(grt);
		GenericRuleReasoner grr = new GenericRuleReasoner(rules);
		// Tracing and derivation logging keep derivation records for each inferred triple, at a
		// memory cost.
		grr.setTraceOn(true);
		grr.setDerivationLogging(true);
		grr.setTransitiveClosureCaching(true);
		grr.setOWLTranslation(true);

		// Pellet's model is the raw data, so the rules also match triples that Pellet inferred.
		InfModel infModel = ModelFactory.createInfModel(grr, pelletModel);
		infModel.validate();

		OntologyManagerStrategy.getOntologyManager().updateRuleInferedModel(infModel);
	}
}
