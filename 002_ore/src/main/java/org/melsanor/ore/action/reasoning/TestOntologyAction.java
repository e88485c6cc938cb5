/*
 * Runs a reasoning step chosen by a subclass, merges its results into a fresh ontology model,
 * checks that model for consistency and shows a text report in a DeductionForm. State is shared
 * through the ontology manager from OntologyManagerStrategy: reasoning() must fill the axiomatic
 * inferred model and the rule deduction model before actionPerformed reads them. The report lists
 * validity problems, the rule deductions written out, and, when the rule model is an InfModel,
 * each deduced statement with its derivations.
 */
package org.melsanor.ore.action.reasoning;

import com.hp.hpl.jena.ontology.OntModel;
import com.hp.hpl.jena.rdf.model.InfModel;
import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.Statement;
import com.hp.hpl.jena.rdf.model.StmtIterator;
import com.hp.hpl.jena.reasoner.ValidityReport;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.StringWriter;
import java.util.Iterator;

import org.mindswap.pellet.jena.PelletInfGraph;
import org.melsanor.ore.gui.DeductionForm;
import org.melsanor.ore.gui.MainForm;
import org.melsanor.ore.util.OntologyManagerImpl;
import org.melsanor.ore.util.OntologyManagerStrategy;

/**
 * 
 * This abstract class launch the axiome reasoning by testing the consistence and obtain the deduction from it. 
 * 
 */
abstract public class TestOntologyAction implements ActionListener {

	/**
	 * Subclasses run their reasoner here; any exception it throws is caught in actionPerformed and
	 * turned into an error report.
	 */
	abstract public void reasoning() throws Exception;
	public void actionPerformed(ActionEvent e) {

		// Declared outside the try so the catch block and the final DeductionForm call can use
		// them; report and newStep stay null if a failure comes before they are set.
		String reportS="";
		OntModel newStep=null;
		ValidityReport report=null;
		try{
			reasoning();

			// The new model takes the specification of the axiomatic inferred model, so validation
			// uses the same reasoner settings, and its base model receives the axiomatic
			// statements.
			newStep = ModelFactory.createOntologyModel(OntologyManagerStrategy.getOntologyManager().getAxiomaticInferedModel().getSpecification());
			newStep.getBaseModel().add(OntologyManagerStrategy.getOntologyManager().getAxiomaticInferedModel());
			// For an InfModel only its deductions are added; any other rule model is added whole.
			if (OntologyManagerStrategy.getOntologyManager().getRuleDeductionModel() instanceof InfModel){
				InfModel im=(InfModel)OntologyManagerStrategy.getOntologyManager().getRuleDeductionModel();
				newStep.getBaseModel().add(im.getDeductionsModel());
			}
			else{
				newStep.getBaseModel().add(OntologyManagerStrategy.getOntologyManager().getRuleDeductionModel());
			}
			
			report=newStep.validate();
			MainForm.getMainForm().getTableRules().updateUI();
			
			// show the information about Ontology Model
			String info=OntologyManagerImpl.getHTMLInformationAboutOntologyModel(OntologyManagerStrategy.getOntologyManager().getBaseOntologyModel());
			MainForm.getMainForm().getExplainPane().setText(info);
			// Each report description goes on its own line, so two reports give the header
			// followed by two lines.
			if (!report.isValid()){
				
				Iterator it=report.getReports();
				reportS+="The KB has an inconsistence\n";
				while (it.hasNext()){
					ValidityReport.Report rep=(ValidityReport.Report)it.next();
					reportS+=rep.getDescription()+"\n";
				}
		    }
		    else{
		    	reportS+="The KB is valid and has consistence\n";
		    }
		   

			// Same InfModel test as above; nothing is appended when the chosen model is null.
			Model m;
			if (OntologyManagerStrategy.getOntologyManager().getRuleDeductionModel() instanceof InfModel){
				InfModel mo=(InfModel)OntologyManagerStrategy.getOntologyManager().getRuleDeductionModel();
				m=mo.getDeductionsModel();
			}
			else{
				m=OntologyManagerStrategy.getOntologyManager().getRuleDeductionModel();
				
			}
			if (m!=null){

				StringWriter sw=new StringWriter();
				// Model.write with no language argument serialises as RDF/XML.
				m.write(sw);
				reportS+="\nDeducted Knowledgement by Rules\n";
				reportS+="\n"+sw.toString();
			}
			
			// Each deduced statement is written as "statement --> " followed by its derivations
			// separated by " , "; with no recorded derivation only the arrow appears.
			if (OntologyManagerStrategy.getOntologyManager().getRuleDeductionModel() instanceof InfModel){
				InfModel im=(InfModel)OntologyManagerStrategy.getOntologyManager().getRuleDeductionModel();
				reportS+="\nDeductions\n\n";
				StmtIterator it=im.getDeductionsModel().listStatements();
				Statement st;
				Iterator der;
				
				while (it.hasNext()){
					st=it.nextStatement();
					der=im.getDerivation(st);
					reportS+=st+" --> ";
					Object o;
					
					while (der.hasNext()){
						o=der.next();
						reportS+=o+" , ";
					}
					reportS+=" \n";
				}
			}
			
		}
		catch (Exception e1){
			 System.out.println("TestOntologyAction.actionPerformed() -> Exception, "+e1.getClass().getName());
			 // Assignment rather than append drops report text built before the failure.
			 reportS="There are erros during reasoning.\n ";
			 if (e1.getMessage()!=null){
				 reportS+=e1.getMessage();
			 }
			 if (newStep!=null && newStep.getGraph() instanceof PelletInfGraph){
				 PelletInfGraph gr=(PelletInfGraph)newStep.getGraph();
			 }
		}

	    // The form opens in both outcomes; after a failure it may get a null report or model.
	    new DeductionForm (reportS, report, newStep);
	
	}	

		
}
