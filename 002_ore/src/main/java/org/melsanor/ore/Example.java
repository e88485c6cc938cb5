/*
 * Builds one rule by hand against the cats.owl ontology, registers it in the shared rule
 * collection, runs the Pellet test reasoning and prints what was deduced. Each atom is a Term
 * whose subject, predicate and object are term items that wrap an ontology resource, a variable or
 * a literal. The rule reads: x is a cat and x has Genre "male" implies x parent luis. The base
 * model has to be initialised first, because every resource below is looked up in it.
 */
package org.melsanor.ore;

import com.hp.hpl.jena.ontology.DatatypeProperty;
import com.hp.hpl.jena.ontology.Individual;
import com.hp.hpl.jena.ontology.ObjectProperty;
import com.hp.hpl.jena.ontology.OntClass;
import com.hp.hpl.jena.ontology.OntModel;
import com.hp.hpl.jena.rdf.model.InfModel;

import org.melsanor.ore.data.Rule;
import org.melsanor.ore.data.RuleCollection;
import org.melsanor.ore.data.Term;
import org.melsanor.ore.data.term.ClassTermItem;
import org.melsanor.ore.data.term.DataPropertyTermItem;
import org.melsanor.ore.data.term.IndividualTermItem;
import org.melsanor.ore.data.term.ObjectPropertyTermItem;
import org.melsanor.ore.data.term.RDFTypeItem;
import org.melsanor.ore.data.term.ValueTermItem;
import org.melsanor.ore.data.term.VariableTermItem;
import org.melsanor.ore.gui.item.variable.Variable;
import org.melsanor.ore.reasoning.PelletJenaTestOntology;
import org.melsanor.ore.util.OntologyManagerStrategy;

public class Example
{
    public static void main(String[] args) throws Exception {
        OntologyManagerStrategy.getOntologyManager().initBaseOntologyModel("file:cats.owl");
        OntModel model = OntologyManagerStrategy.getOntologyManager().getBaseOntologyModel();
        
        Rule ruleA = new Rule();
        
        Term antecedent1 = new Term();
        
        // getOntClass returns null when the URI is not in the model, so a namespace that doesn't
        // match leaves the class item holding null.
        OntClass cat = model.getOntClass("http://cats.owl#cat");
        ClassTermItem classTI = new ClassTermItem();
        classTI.setClassRef(cat);
        
        RDFTypeItem rdfTypeItem = new RDFTypeItem();
        
        VariableTermItem varXTI = new VariableTermItem();
        varXTI.setVariableRef(new Variable("x"));
        
        antecedent1.setObject(classTI);
        antecedent1.setPredicate(rdfTypeItem);
        antecedent1.setSuject(varXTI);
        
        ruleA.getAntecedents().add(antecedent1);
        
        
        Term antecedent2 = new Term();
        
        DatatypeProperty genre = model.getDatatypeProperty("http://cats.owl#Genre");
        DataPropertyTermItem genreTI = new DataPropertyTermItem();
        genreTI.setDataPropertyRef(genre);
        
        // Each atom gets a fresh VariableTermItem and a fresh Variable, and every one of them
        // carries the same name, x.
        varXTI= new VariableTermItem();
        varXTI.setVariableRef(new Variable("x"));
        
        ValueTermItem maleTI = new ValueTermItem();
        maleTI.setValue("male");
        
        antecedent2.setObject(maleTI);
        antecedent2.setPredicate(genreTI);
        antecedent2.setSuject(varXTI);
        
        ruleA.getAntecedents().add(antecedent2);
        
        
        Term consecuente1 = new Term();
        
        ObjectProperty parent = model.getObjectProperty("http://cats.owl#parent");
        ObjectPropertyTermItem parentTI = new ObjectPropertyTermItem();
        parentTI.setObjectPropertyRef(parent);
        
        varXTI = new VariableTermItem();
        varXTI.setVariableRef(new Variable("x"));
        
        Individual luis = model.getIndividual("http://cats.owl#luis");
        IndividualTermItem luisTI = new IndividualTermItem();
        luisTI.setIndividualRef(luis);
        
        consecuente1.setObject(luisTI);
        consecuente1.setPredicate(parentTI);
        consecuente1.setSuject(varXTI);
        
        ruleA.getConsecuents().add(consecuente1);
        
        
        
        // reasoning() takes no arguments, so the rule is put into the RuleCollection singleton
        // before that call.
        RuleCollection.getRuleCollection().getRules().add(ruleA);
        
        
        // Consultaa CAs de las reglas en Pellet
       
        PelletJenaTestOntology p = new PelletJenaTestOntology();
        // After reasoning, the rule deduction model is cast to InfModel. This way only its
        // deductions, not the whole model, are written to standard output in Jena's default
        // RDF/XML.
        p.reasoning();
        ((InfModel) OntologyManagerStrategy.getOntologyManager().getRuleDeductionModel()).getDeductionsModel().write(System.out);
    }
}
