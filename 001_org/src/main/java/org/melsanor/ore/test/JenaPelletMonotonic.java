package org.melsanor.ore.test;

import com.hp.hpl.jena.ontology.OntModel;
import com.hp.hpl.jena.ontology.OntModelSpec;
import com.hp.hpl.jena.rdf.model.InfModel;
import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.StmtIterator;
import com.hp.hpl.jena.reasoner.ValidityReport;
import com.hp.hpl.jena.reasoner.rulesys.BuiltinRegistry;
import com.hp.hpl.jena.reasoner.rulesys.GenericRuleReasoner;
import com.hp.hpl.jena.reasoner.rulesys.Rule;
import com.hp.hpl.jena.reasoner.rulesys.builtins.monotic.MakeIndividualBuiltin;
import com.hp.hpl.jena.reasoner.rulesys.builtins.swrl.DifferentFrom;
import com.hp.hpl.jena.reasoner.rulesys.builtins.swrl.SameAs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import org.mindswap.pellet.PelletOptions;
import org.mindswap.pellet.exceptions.InconsistentOntologyException;
import org.mindswap.pellet.jena.PelletReasonerFactory;
import org.melsanor.ore.util.OntologyManagerImpl;
import org.melsanor.ore.util.OntologyManagerStrategy;

/**
 * Loads an ontology and a Jena rules file chosen by the user, reasons over
 * them with Pellet and a hybrid rule reasoner, and validates the result.
 */
public class JenaPelletMonotonic {

	public static final boolean DEBUG=true;

	/**
	 * Asks for two files in turn, the ontology and then a Jena rules file; if the second dialog is
	 * cancelled, grt stays empty.
	 */
	public static void main(String[] args) {
		
		
		JFileChooser chooser = new JFileChooser();
		chooser.setCurrentDirectory(new File("D:\\[Ontologias]\\[Traveler]"));
		
		if (JFileChooser.APPROVE_OPTION==chooser.showOpenDialog(null)){
			try {
				//get the path
				String canonicalPath=chooser.getSelectedFile().getCanonicalPath();
				
				//load the base ontology model
				String url="file:///"+canonicalPath;
				OntologyManagerStrategy.getOntologyManager().initBaseOntologyModel(url);
				
				//get the base ontology model
				OntModel basicModelWithoutRules=OntologyManagerStrategy.getOntologyManager().getBaseOntologyModel();
				
				// Set before the Pellet model is built, so reasoning allows two individuals with
				// different URIs to be the same.
				PelletOptions.USE_UNIQUE_NAME_ASSUMPTION= false;
				
				OntModel axiomaticModel=ModelFactory.createOntologyModel(PelletReasonerFactory.THE_SPEC,basicModelWithoutRules);
				
				//and validate
				axiomaticModel.validate();
				
				//store in ontology manager strategy
				OntologyManagerStrategy.getOntologyManager().updateAxiomaticInferedModel(axiomaticModel);
				
				//print statatements if debug enable
				if(DEBUG){
					StmtIterator it=axiomaticModel.listStatements();
					System.out.println("Jena Input");
					System.out.println("----------");
					while(it.hasNext()){
						System.out.println(it.nextStatement());
					}
					System.out.println("----------");
				}
				
				//get rules string
				String grt="";
				// The same chooser is reused, so this dialog opens in the folder of the ontology
				// just chosen.
				if (JFileChooser.APPROVE_OPTION==chooser.showOpenDialog(null)){
						File f=chooser.getSelectedFile();
					
						FileReader fr=new FileReader(f);
						BufferedReader br=new BufferedReader(fr);
						
						StringBuilder sb=new StringBuilder();
						String aux;
						while( (aux=br.readLine())!=null){
							// readLine drops line ends; putting "\n" back keeps the rule lines apart.
							// Rule.parseRules reads no "#", "//" or @prefix lines.
							sb.append(aux+"\n");
						}
						br.close();
						grt=sb.toString();
				}
				
				if(DEBUG){
					System.out.println("Jena Rules");
					System.out.println("----------");
					System.out.println(grt);
					System.out.println("----------");
				}
				
				//we register the builtins rules
				BuiltinRegistry.theRegistry.register(new MakeIndividualBuiltin());
				BuiltinRegistry.theRegistry.register(new DifferentFrom());
				BuiltinRegistry.theRegistry.register(new SameAs());
					
				
				
				//hybrid rule pellet reasoner
				// create a generic rule reasoner
				List<Rule> rules = Rule.parseRules(grt);

				if(DEBUG){
					System.out.println("JENA RULES READED");
					for(Rule r:rules){
						System.out.println(r.toString());
					}
				}
				
				// create a reasoner based on these rules
				GenericRuleReasoner grr= new GenericRuleReasoner(rules);

				grr.setMode(GenericRuleReasoner.HYBRID);
				grr.setTraceOn(true );
				grr.setDerivationLogging(true);
				grr.setTransitiveClosureCaching(true);
				grr.setOWLTranslation(true);
				
				//create a model without reasoner, because we have reasoned before
				Model withoutReasoner=ModelFactory.createOntologyModel(OntModelSpec.OWL_MEM);
				withoutReasoner.add(axiomaticModel.listStatements());
				
				InfModel infModel=ModelFactory.createInfModel(grr, withoutReasoner);
				
				//we evaluate the validator; the rule reasoner gives an inconsistency in its report instead of throwing
				try{
					ValidityReport rulesReport=infModel.validate();
					if(DEBUG && !rulesReport.isValid()) System.out.println("Inconsistence: "+rulesReport.getReports().next());
				}catch(InconsistentOntologyException ioe){
					if(DEBUG) System.out.println("Inconsistence: "+ioe.getMessage());
				}
				
				
				
				// Holds only statements the rules derived, not the copied input.
				Model m=infModel.getDeductionsModel();
				
				if(DEBUG){
					System.out.println("Deducted Model");
					System.out.println("--------------");
					StmtIterator it1=m.listStatements();
					while(it1.hasNext()){
						System.out.println(it1.nextStatement());
					}
				}
				
				// Merges the rule deductions into the stored model, so the validation below covers
				// Pellet and rule results together.
				OntologyManagerStrategy.getOntologyManager().getAxiomaticInferedModel().add(m.listStatements().toList());
				
				if(DEBUG){
					System.out.println("Jena Output");
					System.out.println("-----------");
					OntologyManagerImpl.printStatements(OntologyManagerStrategy.getOntologyManager().getAxiomaticInferedModel());
				}
				
				ValidityReport report1=OntologyManagerStrategy.getOntologyManager().getAxiomaticInferedModel().validate();
				
				if(report1!=null){
					System.out.println("Validation Results");
					System.out.println("------------------");
					System.out.println("Validity: "+report1.isValid());
					System.out.println("Clean: "+report1.isClean());
					Iterator i=report1.getReports();
					while(i.hasNext()){
						System.out.println(i.next());
					}
				}
			} 
			
			catch (IOException e) {
				JOptionPane.showMessageDialog(null,"Error in the loading process of the ontology");
			}
		}
	}
}
