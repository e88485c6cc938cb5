/*
 * Builds one SWRL rule by hand against the ontology in scenario1.owl, serialises it, runs
 * reasoning and prints what the rules deduced. It then reports whether the axiomatically inferred
 * model is valid, first on its own and then after adding those deductions. Each Term links a
 * subject, predicate and object item whose class, property or individual is looked up in the base
 * model by URI. Antecedents and consequents are appended to the Rule in order, and the enabled
 * rule then goes into the shared RuleCollection that SWRLSerializer reads. The process ends with
 * System.exit(0) whether or not an exception was caught.
 */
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
import org.melsanor.ore.data.term.BuiltInTermItem;
import org.melsanor.ore.data.term.ClassTermItem;
import org.melsanor.ore.data.term.DataPropertyTermItem;
import org.melsanor.ore.data.term.IndividualTermItem;
import org.melsanor.ore.data.term.ObjectPropertyTermItem;
import org.melsanor.ore.data.term.RDFTypeItem;
import org.melsanor.ore.data.term.ValueTermItem;
import org.melsanor.ore.data.term.VariableTermItem;
import org.melsanor.ore.gui.item.variable.Variable;
import org.melsanor.ore.reasoning.PelletJenaTestOntology;
import org.melsanor.ore.reasoning.TestOntology;
import org.melsanor.ore.util.OntologyManagerStrategy;
import org.melsanor.ore.util.SWRLSerializer;

public class BuildingProbeA {
    public BuildingProbeA() {
        super();
    }

    public static void main(String[] args) {

//Probe with the BuildingOntology
        OntologyManagerStrategy.getOntologyManager().initBaseOntologyModel("file:scenario1.owl");

//antecedent 1
        Rule r = new Rule();
        r.setRuleName("Rule1");
        // Lookups such as getOntClass return null when the URI is absent from the loaded model,
        // and that null is stored in the term as it is.
        OntModel baseOntologyModel = OntologyManagerStrategy.getOntologyManager().getBaseOntologyModel();
        // A fresh VariableTermItem is built for every use; terms share a variable only through
        // equal names, such as x in the first two antecedents.
        VariableTermItem variable1 = new VariableTermItem();
        variable1.setVariableRef(new Variable("x"));
        
        ClassTermItem person = new ClassTermItem();
        person.setClassRef(baseOntologyModel.getOntClass("http://pervasive.semanticweb.org/ont/2004/06/person#Person"));
        
        // Class atom: x rdf:type Person.
        Term a1 = new Term();
        a1.setSuject(variable1);
        a1.setPredicate(new RDFTypeItem());
        a1.setObject(person);

        r.getAntecedents().add(a1);
        
//antecedent 2
        variable1 = new VariableTermItem();
        variable1.setVariableRef(new Variable("x"));
        
        ObjectPropertyTermItem located = new ObjectPropertyTermItem();
        located.setObjectPropertyRef(baseOntologyModel.getObjectProperty("http://pervasive.semanticweb.org/ont/2004/06/person#located"));
        
        IndividualTermItem faculty = new IndividualTermItem();
        faculty.setIndividualRef(baseOntologyModel.getIndividual("http://www.um.es/ORE-API/scenario1.owl#Faculty"));
        
        // x located Faculty; the object is a fixed individual rather than a variable.
        Term a2 = new Term();
        a2.setSuject(variable1);
        a2.setPredicate(located);
        a2.setObject(faculty);
        
        r.getAntecedents().add(a2);

//antecedent 3
        variable1 = new VariableTermItem();
        variable1.setVariableRef(new Variable("r"));
        
        ClassTermItem room = new ClassTermItem();
        room.setClassRef(baseOntologyModel.getOntClass("http://www.owl-ontologies.es/unnamed.owl#Room"));
        
        // Class atom: r rdf:type Room.
        Term a3 = new Term();
        a3.setSuject(variable1);
        a3.setPredicate(new RDFTypeItem());
        a3.setObject(room);

        r.getAntecedents().add(a3);

//antecedent 4
        variable1 = new VariableTermItem();
        variable1.setVariableRef(new Variable("r"));

        VariableTermItem variable2 = new VariableTermItem();
        variable2.setVariableRef(new Variable("x"));

        ObjectPropertyTermItem assignedTo = new ObjectPropertyTermItem();
        assignedTo.setObjectPropertyRef(baseOntologyModel.getObjectProperty("http://www.owl-ontologies.es/unnamed.owl#assignedTo"));
        
        // r assignedTo x ties the room to the person matched in the first antecedent.
        Term a4 = new Term();
        a4.setSuject(variable1);
        a4.setPredicate(assignedTo);
        a4.setObject(variable2);

        r.getAntecedents().add(a4);

//antecedent 5
        variable1 = new VariableTermItem();
        variable1.setVariableRef(new Variable("r"));

        variable2 = new VariableTermItem();
        variable2.setVariableRef(new Variable("d"));

        ObjectPropertyTermItem device = new ObjectPropertyTermItem();
        device.setObjectPropertyRef(baseOntologyModel.getObjectProperty("http://www.owl-ontologies.es/unnamed.owl#device"));
        
        // r device d binds d, the subject of every consequent.
        Term a5 = new Term();
        a5.setSuject(variable1);
        a5.setPredicate(device);
        a5.setObject(variable2);

        r.getAntecedents().add(a5);

//antecedent 6
        variable1 = new VariableTermItem();
        variable1.setVariableRef(new Variable("r"));
        
        variable2 = new VariableTermItem();
        variable2.setVariableRef(new Variable("s"));

        ObjectPropertyTermItem sensorTemp = new ObjectPropertyTermItem();
        sensorTemp.setObjectPropertyRef(baseOntologyModel.getObjectProperty("http://www.owl-ontologies.es/unnamed.owl#sensorTemp"));
        
        // r sensorTemp s binds the sensor s of room r.
        Term a6 = new Term();
        a6.setSuject(variable1);
        a6.setPredicate(sensorTemp);
        a6.setObject(variable2);

        r.getAntecedents().add(a6);

//antecedent 7
        variable1 = new VariableTermItem();
        variable1.setVariableRef(new Variable("s"));

        variable2 = new VariableTermItem();
        variable2.setVariableRef(new Variable("t"));;

        DataPropertyTermItem hasTemp = new DataPropertyTermItem();
        hasTemp.setDataPropertyRef(baseOntologyModel.getDatatypeProperty("http://www.owl-ontologies.es/unnamed.owl#hasTemp"));
        
        // s hasTemp t binds the temperature t used by the built-in below.
        Term a7 = new Term();
        a7.setSuject(variable1);
        a7.setPredicate(hasTemp);
        a7.setObject(variable2);

        r.getAntecedents().add(a7);

//antecedent 8
        BuiltInTermItem geatherThan = new BuiltInTermItem();
        geatherThan.setBuiltinName("greaterThan");
        
        variable1 = new VariableTermItem();
        variable1.setVariableRef(new Variable("t"));
        
        ValueTermItem degree = new ValueTermItem();
        degree.setType("int");
        degree.setValue("30");
        
        Term a8 = new Term();
        geatherThan.getParameters().add(variable1);
        geatherThan.getParameters().add(degree);
        a8.setSuject(geatherThan);

        r.getAntecedents().add(a8);

//consecuent 1
        variable1 = new VariableTermItem();
        variable1.setVariableRef(new Variable("d"));
        
        DataPropertyTermItem state = new DataPropertyTermItem();
        state.setDataPropertyRef(baseOntologyModel.getDatatypeProperty("http://www.owl-ontologies.es/unnamed.owl#state"));
        
        // Consequent sets state of d to the string "on".
        ValueTermItem on = new ValueTermItem();
        on.setType("string");
        on.setValue("on");
        
        Term c1 = new Term();
        c1.setSuject(variable1);
        c1.setPredicate(state);
        c1.setObject(on);

        r.getConsecuents().add(c1);

//consecuent 2
        variable1 = new VariableTermItem();
        variable1.setVariableRef(new Variable("d"));
        
        DataPropertyTermItem tempValue = new DataPropertyTermItem();
        tempValue.setDataPropertyRef(baseOntologyModel.getDatatypeProperty("http://www.owl-ontologies.es/unnamed.owl#tempValue"));
        
        // Consequent sets tempValue of d to the int 25.
        ValueTermItem temp = new ValueTermItem();
        temp.setType("int");
        temp.setValue("25");
        
        Term c2 = new Term();
        c2.setSuject(variable1);
        c2.setPredicate(tempValue);
        c2.setObject(temp);

        r.getConsecuents().add(c2);

//consecuent 3
        BuiltInTermItem print = new BuiltInTermItem();
        print.setBuiltinName("print");
        
        variable1 = new VariableTermItem();
        variable1.setVariableRef(new Variable("d"));

        Term c3 = new Term();
        print.getParameters().add(variable1);
        c3.setSuject(print);

        r.getConsecuents().add(c3);
        
        // The rule is enabled before it joins the shared collection.
        r.setEnabled(true);

        RuleCollection.getRuleCollection().getRules().add(r);

        try {
            // Serialises every rule in the collection against the base model, with the flag values
            // true, false, true, true.
            String res = SWRLSerializer.getSWRL(RuleCollection.getRuleCollection(),OntologyManagerStrategy.getOntologyManager().getBaseOntologyModel(),  null, true, false, true, true);
            System.out.println("ESTA ES LA REGLA QUE SE HA CREADO");
            System.out.println("---------------------------------");
            System.out.println(res);
      
            // The rule-deduction and axiomatic inferred models are fetched from the manager only
            // after this reasoning call.
            TestOntology testOntology = new PelletJenaTestOntology();
            testOntology.reasoning();
  
            Model m = OntologyManagerStrategy.getOntologyManager().getRuleDeductionModel();
            // For an InfModel only the deductions are kept, so the printout shows inferred triples
            // without the base data.
            if(m instanceof InfModel )m = ((InfModel)m).getDeductionsModel();
            
            StringWriter sw = new StringWriter();
            m.write(sw);
            System.out.println("ESTO ES LO DEDUCIDO POR LAS REGLAS");
            System.out.println(sw.toString());

            // First validity check covers axiomatic inference alone.
            ValidityReport report = OntologyManagerStrategy.getOntologyManager().getAxiomaticInferedModel().validate();
            if(report.isValid()){
                System.out.println("La ontologia inferida solo axiomaticamene es valida");
            }
            else{
                System.out.println("La ontologia inferida solo axiomaticamene NO es valida");
            }

            // Adds the rule deductions into the axiomatic model itself, changing it in place, then
            // validates again with both kinds of inference combined.
            OntologyManagerStrategy.getOntologyManager().getAxiomaticInferedModel().add(OntologyManagerStrategy.getOntologyManager().getRuleDeductionModel());
            report = OntologyManagerStrategy.getOntologyManager().getAxiomaticInferedModel().validate();
            if(report.isValid()){
                System.out.println("La ontologia inferida tanto axiomaticamente como con reglas es valida");
            }
            else{
                System.out.println("La ontologia inferida tanto axiomaticamente como con reglas NO es valida");
            }
            
        } catch (XMLSerializationException e) {
            // A serialisation error skips reasoning entirely; the next catch reports any other
            // failure during reasoning or validation.
            System.out.println("BuildingProbeA.main() -> XMLSerializerException - " + e.getMessage());
        }
        catch (Exception e) {
            System.out.println("BuildingProbeA.main() -> Exception during reasoningAddindResult..." + e);
        }
        // Ends the JVM on every path, including after either catch.
        System.exit(0);
    }

}
