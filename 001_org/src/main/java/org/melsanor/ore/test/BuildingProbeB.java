package org.melsanor.ore.test;

import com.hp.hpl.jena.ontology.OntModel;
import com.hp.hpl.jena.rdf.model.InfModel;
import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.reasoner.ValidityReport;

import java.io.StringWriter;

import org.melsanor.ore.data.Rule;
import org.melsanor.ore.data.RuleCollection;
import org.melsanor.ore.data.Term;
import org.melsanor.ore.data.XMLSerializationException;
import org.melsanor.ore.data.term.ClassTermItem;
import org.melsanor.ore.data.term.DataPropertyTermItem;
import org.melsanor.ore.data.term.RDFTypeItem;
import org.melsanor.ore.data.term.ValueTermItem;
import org.melsanor.ore.data.term.VariableTermItem;
import org.melsanor.ore.gui.item.variable.Variable;
import org.melsanor.ore.reasoning.PelletTestOntology;
import org.melsanor.ore.reasoning.TestOntology;
import org.melsanor.ore.util.OntologyManagerStrategy;
import org.melsanor.ore.util.SWRLSerializer;

/**
 * Builds one rule, "d rdf:type TemperatureControl -> d state 'on'", prints it as SWRL, runs
 * Pellet, prints what the rules deduced, then validates the axiomatic model before and after the
 * rule results are added to it.
 */
public class BuildingProbeB {

	public static void main(String[] args) {
		// Must run first, because the class and property lookups below read the base model loaded
		// here.
		OntologyManagerStrategy.getOntologyManager().initBaseOntologyModel(
				"file:scenario1.owl");

		// we create a rule...
		Rule rule = new Rule();
		rule.setRuleName("Rule1");

		// get the base ontology
		OntModel model = OntologyManagerStrategy.getOntologyManager()
				.getBaseOntologyModel();

		// ANTECEDENTE
		// Create variable term
		VariableTermItem d = new VariableTermItem();
		d.setVariableRef(new Variable("d"));

		// Create a class
		ClassTermItem device = new ClassTermItem();

		// y referenciar la clase existente en la ontología
		device.setClassRef(model
				.getOntClass("http://www.owl-ontologies.es/unnamed.owl#TemperatureControl"));

		// create antecedent 
		Term antecedent1 = new Term();
		antecedent1.setSuject(d);
		antecedent1.setPredicate(new RDFTypeItem());
		antecedent1.setObject(device);

		// add to the rule
		rule.getAntecedents().add(antecedent1);

		// CONSECUENTE
		// Create variable term
		d = new VariableTermItem();
		// A new term item with the same variable name "d" as the antecedent term.
		d.setVariableRef(new Variable("d"));

		DataPropertyTermItem state = new DataPropertyTermItem();
		state.setDataPropertyRef(model.getDatatypeProperty("http://www.owl-ontologies.es/unnamed.owl#state"));

		// creamos un literal
		ValueTermItem on = new ValueTermItem();
		on.setType("string");
		on.setValue("on");

		// create consequent
		Term consecuent1 = new Term();
		consecuent1.setSuject(d);
		consecuent1.setPredicate(state);
		consecuent1.setObject(on);

		rule.getConsecuents().add(consecuent1);

		// parametros - quedan como por defecto
		rule.setEnabled(true);
		
		// añadir regla
		RuleCollection.getRuleCollection().getRules().add(rule);
		
		try {
			String swrl=SWRLSerializer.getSWRL(RuleCollection.getRuleCollection(),OntologyManagerStrategy.getOntologyManager().getBaseOntologyModel(),null, true, false,true,true);
			System.out.println("ESTA ES LA REGLA QUE SE HA CREADO");
			System.out.println("---------------------------------");
			System.out.println(swrl);
			
			
			//ahora ejecutamo Pellet con la ontologia que ya tenemos y ejecutandolo con las reglas
			TestOntology ont=new PelletTestOntology();
			ont.reasoning();

			//obtenemos los resultados obtenidos por Pellet con la reglas
			Model m =OntologyManagerStrategy.getOntologyManager().getRuleDeductionModel();
			// Only an inference model is narrowed to its deductions, so the print shows derived
			// statements rather than the whole base.
			if(m instanceof InfModel){
				m=((InfModel)m).getDeductionsModel();
			}
			StringWriter sw=new StringWriter();
			m.write(sw);

			System.out.println("ESTO ES LO DEDUCIDO POR LAS REGLAS");
			System.out.println(sw.toString());

			//Validamos la ontologia en base al axioma mas los inverses y trancisitivos
			ValidityReport report=OntologyManagerStrategy.getOntologyManager().getAxiomaticInferedModel().validate();
			if(report.isValid()){
				System.out.println("La ontologia inferida solo axiomaticamene es valida");
			} else{
				System.out.println("La ontologia inferida solo axiomaticamene NO es valida");
			}
			
			//ahora tambien incluyo los resultados de las reglas
			OntologyManagerStrategy.getOntologyManager().getAxiomaticInferedModel().add(
					OntologyManagerStrategy.getOntologyManager().getRuleDeductionModel());

			//y valido todo como un conjunto
			report=OntologyManagerStrategy.getOntologyManager().getAxiomaticInferedModel().validate();
			if(report.isValid()){
				System.out.println("La ontologia inferida tanto axiomaticamente como con reglas es valida");
			} else{
				System.out.println("La ontologia inferida tanto axiomaticamente como con reglas NO es valida");
			}

		} catch (XMLSerializationException e) {
			System.out.println("BuildingProbeA.main() -> XMLSerializerException - "+e.getMessage());
		} 
		catch(Exception e){
			System.out.println("BuildingProbeA.main() -> Exception during reasoningAddindResult..."+e);
		}
		// Exits with status 0 even when one of the catches above has run.
		System.exit(0);
	}

}
