/*
 * Runs the sample programs and checks their output, with samples/ as the working directory for
 * scenario1.owl and scenario1.rules. The two building probes end with System.exit, so runJvm
 * starts them in a child JVM. FamilyA and FamilyB run in this JVM, and stdout captures what they
 * print. The last two tests do the work of mains that open a file chooser: they load scenario1.owl
 * straight into the manager that OntologyManagerStrategy.getOntologyManager returns.
 */
package org.melsanor.ore.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hp.hpl.jena.ontology.OntModel;
import com.hp.hpl.jena.rdf.model.InfModel;
import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.ResourceFactory;
import com.hp.hpl.jena.reasoner.rulesys.BuiltinRegistry;
import com.hp.hpl.jena.reasoner.rulesys.GenericRuleReasoner;
import com.hp.hpl.jena.reasoner.rulesys.Rule;
import com.hp.hpl.jena.reasoner.rulesys.builtins.monotic.MakeIndividualBuiltin;
import com.hp.hpl.jena.reasoner.rulesys.builtins.nonmonotic.NoValue;
import com.hp.hpl.jena.reasoner.rulesys.builtins.nonmonotic.NoValueNeg;
import com.hp.hpl.jena.reasoner.rulesys.builtins.nonmonotic.RemoveIndividualBuiltin;
import com.hp.hpl.jena.reasoner.rulesys.builtins.nonmonotic.RemoveNegationIndividualBuiltin;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.melsanor.ore.util.OntologyManagerStrategy;
import org.mindswap.pellet.jena.PelletReasonerFactory;

/**
 * The jobs of the test mains, on the shipped samples (working directory samples/).
 */
public class EntryPointsTest {

	/**
	 * U is the namespace of classes and properties such as Room and state; S is the namespace of
	 * individuals such as room1 and heater1.
	 */
	static final String U = "http://www.owl-ontologies.es/unnamed.owl#", S = "http://www.um.es/ORE-API/scenario1.owl#";

	/** The probes end with System.exit, so they run in their own JVM, as a user runs them. */
	private static String runJvm(String main) throws Exception {
		// The child uses the same java binary and classpath as this JVM; stderr is merged in, so
		// errors show up in the returned text.
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), main).redirectErrorStream(true).start();
		// The output is read to its end before waitFor, so a child that fills the pipe buffer
		// cannot block; bytes are decoded with the default charset.
		String out = new String(p.getInputStream().readAllBytes());
		// A nonzero exit fails the test, with the child's whole output as the message.
		assertEquals(out, 0, p.waitFor());
		return out;
	}

	private static String stdout(Runnable main) {
		PrintStream old = System.out;
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		System.setOut(new PrintStream(b, true));
		// System.out is restored in finally even when the main throws, so later tests print
		// normally.
		try { main.run(); } finally { System.setOut(old); }
		return b.toString();
	}

	@Test
	public void buildingProbeARuleFiresOnTheBuiltInTerm() throws Exception {
		String out = runJvm("org.melsanor.ore.test.BuildingProbeA");
		// No output line may start with "null".
		assertFalse(out, out.contains("\nnull"));
		assertTrue(out, out.contains("greaterThan(?t , '30'"));
		// The XML serialisation must hold tempValue 25 typed as xsd:int, under the j.0 prefix.
		assertTrue(out, out.contains("<j.0:tempValue rdf:datatype=\"http://www.w3.org/2001/XMLSchema#int\">25</j.0:tempValue>"));
		assertTrue(out, out.contains("tanto axiomaticamente como con reglas es valida"));
	}

	@Test
	public void buildingProbeBDeducesTheHeaterState() throws Exception {
		String out = runJvm("org.melsanor.ore.test.BuildingProbeB");
		// Depends on the serialiser's layout: the state line must follow heater1's Description
		// line directly, after a newline and four spaces.
		assertTrue(out, out.contains("<rdf:Description rdf:about=\"" + S + "heater1\">\n    <j.0:state>on</j.0:state>"));
		assertTrue(out, out.contains("tanto axiomaticamente como con reglas es valida"));
	}

	@Test
	public void familyAReadsTheMappedOntology() {
		String out = stdout(() -> FamilyA.main(new String[0]));
		assertTrue(out, out.contains("BASIC - IND: 2"));
		assertTrue(out, out.contains("PELLET - PROP IND: 8"));
	}

	@Test
	public void familyBRuleFiresOnTheMappedFile() {
		String out = stdout(() -> FamilyB.main(new String[0]));
		assertTrue(out, out.contains("ANTES - PROP IND: 8"));
		assertTrue(out, out.contains("'salta'"));
	}

	/** ListIndividualGroupByClass, past its file chooser. */
	@Test
	public void listIndividualGroupByClassFindsEachClassInstances() throws Exception {
		OntologyManagerStrategy.getOntologyManager().initBaseOntologyModel("file:///" + new File("scenario1.owl").getCanonicalPath());
		OntModel model = OntologyManagerStrategy.getOntologyManager().getBaseOntologyModel();
		List<String> found = new ArrayList<String>();
		for (Object i : model.getOntClass(U + "Room").listInstances().toList())
			found.add(((com.hp.hpl.jena.rdf.model.Resource) i).getURI());
		// Comparing lists means Room must have exactly one instance, room1.
		assertEquals(List.of(S + "room1"), found);
	}

	/** JenaPelletMonotonic and JenaPelletVisual, past their file choosers: Pellet, then the sample rules file. */
	@Test
	public void sampleRulesRunOverPellet() throws Exception {
		OntologyManagerStrategy.getOntologyManager().initBaseOntologyModel("file:///" + new File("scenario1.owl").getCanonicalPath());
		// A Pellet ontology model over the base model, stored as the axiomatic inferred model on
		// the next lines.
		OntModel axiomatic = ModelFactory.createOntologyModel(PelletReasonerFactory.THE_SPEC,
				OntologyManagerStrategy.getOntologyManager().getBaseOntologyModel());
		axiomatic.validate();
		OntologyManagerStrategy.getOntologyManager().updateAxiomaticInferedModel(axiomatic);
		// These go into the global Jena registry before the reasoner is built from rules that may
		// call them; they stay registered for the rest of the JVM.
		BuiltinRegistry.theRegistry.register(new MakeIndividualBuiltin());
		BuiltinRegistry.theRegistry.register(new RemoveIndividualBuiltin());
		BuiltinRegistry.theRegistry.register(new RemoveNegationIndividualBuiltin());
		BuiltinRegistry.theRegistry.register(new NoValueNeg());
		BuiltinRegistry.theRegistry.register(new NoValue());
		GenericRuleReasoner grr = new GenericRuleReasoner(Rule.parseRules(new String(Files.readAllBytes(Paths.get("scenario1.rules")))));
		grr.setMode(GenericRuleReasoner.HYBRID);
		// The rule reasoner runs over a plain copy of the Pellet model's statements, not over the
		// Pellet model itself.
		Model copy = ModelFactory.createDefaultModel().add(axiomatic.listStatements());
		// The deductions model holds only the triples the forward rules derived, so the check
		// below only succeeds if the rules fired.
		Model m = ((InfModel) ModelFactory.createInfModel(grr, copy)).getDeductionsModel();
		assertTrue(m.contains(ResourceFactory.createResource(S + "heater1"), ResourceFactory.createProperty(U + "state"), "on"));
		// The deductions are added back to the stored Pellet model, which must still validate
		// afterwards.
		OntologyManagerStrategy.getOntologyManager().getAxiomaticInferedModel().add(m.listStatements().toList());
		assertTrue(OntologyManagerStrategy.getOntologyManager().getAxiomaticInferedModel().validate().isValid());
	}
}
