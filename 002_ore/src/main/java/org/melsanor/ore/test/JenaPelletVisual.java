/*
 * Runs the two-stage reasoning as a console test. The user picks an ontology file, which the
 * ontology manager loads and Pellet wraps and checks. The user then picks a Jena rules file, whose
 * rules run in a hybrid rule reasoner over Pellet's statements. Each stage prints its input and
 * output. The Pellet model is stored through updateAxiomaticInferedModel first, because the rule
 * deductions are later added to the manager's axiomatic inferred model, and that model is printed
 * and validated last. An IOException from resolving or reading a chosen file ends the run with an
 * error dialog.
 */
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
import com.hp.hpl.jena.reasoner.rulesys.builtins.nonmonotic.NoValue;
import com.hp.hpl.jena.reasoner.rulesys.builtins.nonmonotic.NoValueNeg;
import com.hp.hpl.jena.reasoner.rulesys.builtins.nonmonotic.RemoveIndividualBuiltin;
import com.hp.hpl.jena.reasoner.rulesys.builtins.nonmonotic.RemoveNegationIndividualBuiltin;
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

public class JenaPelletVisual {

	public final static boolean DEBUG = true;

	public static void main(String[] args) {
		JFileChooser chooser = new JFileChooser();
		chooser.setCurrentDirectory(new File(
		"D:\\[Ontologias]\\[Traveler]"));
		
		try {
			if (JFileChooser.APPROVE_OPTION == chooser.showOpenDialog(null)){
				String canonicalPath = chooser.getSelectedFile()
				.getCanonicalPath();
		
				String url = "file:///" + canonicalPath;
				
				// The base model is fetched only after initBaseOntologyModel has loaded it from
				// that URL.
				OntologyManagerStrategy.getOntologyManager().initBaseOntologyModel(url);
				OntModel basicModelWithoutRules = OntologyManagerStrategy
						.getOntologyManager().getBaseOntologyModel();					
					
				// Set before the Pellet model is created, so individuals with different names are
				// not assumed distinct and sameAs conclusions stay possible.
				PelletOptions.USE_UNIQUE_NAME_ASSUMPTION = false;
				OntModel axiomaticModel = ModelFactory
						.createOntologyModel(
								PelletReasonerFactory.THE_SPEC,
								basicModelWithoutRules);

				// Validating makes Pellet run its consistency check on the loaded ontology before
				// its statements are listed and copied.
				axiomaticModel.validate();
				OntologyManagerStrategy.getOntologyManager()
						.updateAxiomaticInferedModel(axiomaticModel);
					
				StmtIterator it = axiomaticModel.listStatements();
				System.out.println("Jena Input");
				System.out.println("----------");
				while (it.hasNext())
					System.out.println(it.nextStatement());
				System.out.println("----------");
				
				// Get Jena Rules					
				String grt = "";					
				// A second dialog picks the rules file; if it is cancelled, grt stays empty and
				// that empty text is what gets parsed.
				if (JFileChooser.APPROVE_OPTION == chooser.showOpenDialog(null)){										
					File f = chooser.getSelectedFile();
					// Read rules						
					FileReader fr = new FileReader(f);
					BufferedReader br = new BufferedReader(fr);
					StringBuilder sb = new StringBuilder();
					String aux;						
					// readLine drops line ends, so each line gets a newline back and tokens on
					// adjacent lines never run together.
					while ((aux = br.readLine()) != null)
						sb.append(aux + "\n");					
					br.close();
					grt = sb.toString();						
				}														
				System.out.println("Jena Rules");
				System.out.println("----------");
				System.out.println(grt);
				System.out.println("----------");
										
				// Run reasoner
				// Configure jena reasoner
				// Register builtins
				try { BuiltinRegistry.theRegistry.register(new MakeIndividualBuiltin()); }
				catch (Exception cfne){ }
				// The builtins are registered before parseRules, because rules that name them are
				// parsed against this registry.
				BuiltinRegistry.theRegistry.register(new RemoveIndividualBuiltin());
				BuiltinRegistry.theRegistry.register(new RemoveNegationIndividualBuiltin());
				BuiltinRegistry.theRegistry.register(new NoValueNeg());
				BuiltinRegistry.theRegistry.register(new NoValue());
				BuiltinRegistry.theRegistry.register(new DifferentFrom());
				BuiltinRegistry.theRegistry.register(new SameAs());
													
				List<Rule> rules = Rule.parseRules(grt);									
				System.out.println("JENA RULES READED");									
				for (Rule r : rules) {
					System.out.println(r.toString());
				}
									
				GenericRuleReasoner grr = new GenericRuleReasoner(rules);
				// Hybrid mode runs forward rules that can also generate backward rules; the OWL
				// translation set below only takes effect in this mode.
				grr.setMode(GenericRuleReasoner.HYBRID);
				// Tracing and derivation logging record which rules fired and from which premises,
				// at a cost in memory and output.
				grr.setTraceOn(true);
				grr.setDerivationLogging(true);
				grr.setTransitiveClosureCaching(true);
				grr.setOWLTranslation(true);									

				// Run jena reasoner
				Model withoutReasoner = ModelFactory.createOntologyModel(OntModelSpec.OWL_MEM);
				withoutReasoner.add(axiomaticModel.listStatements());
				InfModel infModel = ModelFactory.createInfModel(grr, withoutReasoner);					
					
				// An inconsistency is only printed, and the run continues. The rule reasoner gives it
				// in its validity report instead of throwing.
				try{
					ValidityReport rulesReport = infModel.validate();
					if (!rulesReport.isValid()) System.out.println("Inconsistence: " + rulesReport.getReports().next());
				}
				catch (InconsistentOntologyException ioe)
				{ System.out.println("Inconsistence: " + ioe.getMessage()); }	
				
				// Get new conclusions						
				Model m = infModel.getDeductionsModel();
				System.out.println("Deducted Model");
				System.out.println("--------------");
				StmtIterator it1 = m.listStatements();					
				while (it1.hasNext())
					System.out.println(it1.nextStatement());									
												
				// The deductions are merged into the manager's axiomatic inferred model, which is
				// the model printed and validated next.
				OntologyManagerStrategy.getOntologyManager()
				.getAxiomaticInferedModel().add(m.listStatements().toList());
				
				System.out.println("Jena Output");
				System.out.println("-----------");
				OntologyManagerImpl.printStatements(OntologyManagerStrategy.getOntologyManager().getAxiomaticInferedModel());										
				ValidityReport report = OntologyManagerStrategy.getOntologyManager().getAxiomaticInferedModel().validate();
				// A null report skips the validation printout.
				if (report != null) {
					System.out.println("Validation Results");
					System.out.println("------------------");
					System.out.println("Validity: " + report.isValid());
					System.out.println("Clean: " + report.isClean());
					Iterator i = report.getReports(); 
					while (i.hasNext()) { 
						System.out.println(i.next()); 
					} 
				} 
		}		
		} catch (IOException e1) {
			JOptionPane.showMessageDialog(null, "Error in the loading process of the ontology");			
		}	
	}

}
