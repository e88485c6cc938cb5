/*
 * Each test builds the same four triples (a type Gone, a p b, c q a and b q c), registers the four
 * built-ins in Jena's global registry and runs its rules in hybrid mode. It then checks the
 * resulting inference model.
 */
package com.hp.hpl.jena.reasoner.rulesys.builtins.nonmonotic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.hp.hpl.jena.rdf.model.InfModel;
import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.Property;
import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.reasoner.rulesys.BuiltinException;
import com.hp.hpl.jena.reasoner.rulesys.BuiltinRegistry;
import com.hp.hpl.jena.reasoner.rulesys.GenericRuleReasoner;
import com.hp.hpl.jena.reasoner.rulesys.Rule;
import com.hp.hpl.jena.vocabulary.RDF;

import org.junit.Test;

/**
 * The built-ins JenaPelletVisual registers, each in a Jena rule run as that main sets it up.
 */
public class NonMonotonicBuiltinsTest {

	static final String NS = "http://example.org/t#";
	final Model data = ModelFactory.createDefaultModel();
	final Resource a = data.createResource(NS + "a"), b = data.createResource(NS + "b"), c = data.createResource(NS + "c");
	final Property p = data.createProperty(NS + "p"), q = data.createProperty(NS + "q");

	{
		a.addProperty(RDF.type, data.createResource(NS + "Gone"));
		a.addProperty(p, b);
		c.addProperty(q, a);
		b.addProperty(q, c);
	}

	private InfModel run(String rules) {
		// The built-ins are registered before parsing, since the rule parser looks built-in names
		// up in this registry.
		BuiltinRegistry.theRegistry.register(new RemoveIndividualBuiltin());
		BuiltinRegistry.theRegistry.register(new RemoveNegationIndividualBuiltin());
		BuiltinRegistry.theRegistry.register(new NoValueNeg());
		BuiltinRegistry.theRegistry.register(new NoValue());
		GenericRuleReasoner grr = new GenericRuleReasoner(Rule.parseRules(rules));
		grr.setMode(GenericRuleReasoner.HYBRID);
		InfModel inf = ModelFactory.createInfModel(grr, data);
		// prepare runs the forward rules at once, so head actions have already changed the graph
		// before any assertion.
		inf.prepare();
		return inf;
	}

	private static boolean about(Model m, Resource r) {
		return m.listStatements(r, null, (RDFNode) null).hasNext() || m.listStatements(null, null, r).hasNext();
	}

	@Test
	public void deleteIndividualRemovesTriplesWithItAsSubjectOrObject() {
		InfModel inf = run("[d: (?x rdf:type <" + NS + "Gone>) -> deleteIndividual(?x)]");
		assertFalse(about(inf, a));
		assertTrue(inf.contains(b, q, c));
		// a is in three of the four triples, so only b q c is left.
		assertEquals(1, inf.size());
		try {
			// During prepare the body is reached on b q c and c q a, and there the call throws.
			run("[b: (?x <" + NS + "q> ?y) deleteIndividual(?x) -> (?x <" + NS + "p> ?y)]");
			fail("deleteIndividual is head only");
		} catch (BuiltinException e) { }
	}

	@Test
	public void deleteNegationIndividualKeepsOnlyTheIndividualsTriples() {
		InfModel inf = run("[d: (?x rdf:type <" + NS + "Gone>) -> deleteNegationIndividual(?x)]");
		assertTrue(inf.contains(a, p, b));
		assertTrue(inf.contains(c, q, a));
		// b q c names a neither as subject nor as object, so it is removed.
		assertFalse(inf.contains(b, q, c));
	}

	@Test
	public void noValueAndNoValueNegAreOpposite() {
		InfModel inf = run("[n: (?x <" + NS + "q> ?y) noValue(?y <" + NS + "p>) -> (?x <" + NS + "r> 'none')]"
				+ "[s: (?x <" + NS + "q> ?y) noValueNeg(?y <" + NS + "p> ?z) -> (?x <" + NS + "r> 'some')]");
		Property r = data.createProperty(NS + "r");
		// c q a and a has a p value; b q c and c has none.
		assertTrue(inf.contains(c, r, "some"));
		assertTrue(inf.contains(b, r, "none"));
		// For c q a, a has a p value, so only s fires; for b q c, c has none, so only n fires,
		// which gives two r triples.
		assertEquals(2, inf.listStatements(null, r, (RDFNode) null).toList().size());
	}
}
