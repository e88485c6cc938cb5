/*
 * Lets the user pick an ontology file and loads it as the shared base model. For each class in
 * that model it prints the class URI followed by the URIs of that class's instances, or a note
 * when there are none. The chooser opens in the folder recorded in Constants after an earlier
 * successful choice.
 */
package org.melsanor.ore.test;

import com.hp.hpl.jena.ontology.Individual;
import com.hp.hpl.jena.ontology.OntClass;
import com.hp.hpl.jena.ontology.OntModel;
import com.hp.hpl.jena.util.iterator.ExtendedIterator;

import java.io.File;
import java.io.IOException;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import org.melsanor.ore.util.Constants;
import org.melsanor.ore.util.OntologyManagerStrategy;

/**
 * The Class ListIndividualGroupByClass.
 */
public class ListIndividualGroupByClass {

	/**
	 * Instantiates a new list individual group by class.
	 */
	public ListIndividualGroupByClass() {
		super();
	}
	
	public static void main(String[] args){
		
		JFileChooser chooser = new JFileChooser();
		// The field is null until a file has been chosen; after that it holds the chosen file's
		// parent folder.
		if(Constants.lastDirectory!=null){
			chooser.setCurrentDirectory(new File(Constants.lastDirectory));
		}
			
		if (JFileChooser.APPROVE_OPTION==chooser.showOpenDialog(null)){
			try {
				//get the path
				String canonicalPath=chooser.getSelectedFile().getCanonicalPath();
				
				// save last open dir
				Constants.lastDirectory=chooser.getSelectedFile().getParent();
				
				//load the base ontology model
				String url="file:///"+canonicalPath;
				OntologyManagerStrategy.getOntologyManager().initBaseOntologyModel(url);
				
				//get the base ontology model
				OntModel model=OntologyManagerStrategy.getOntologyManager().getBaseOntologyModel();
				ExtendedIterator ei = model.listClasses();
				while(ei.hasNext())
				{
					OntClass c = (OntClass)ei.next();
					//print the class
					System.out.println("From class: " + c.getURI());
					// Anonymous classes, such as restrictions, have no URI, so the node is printed
					// and listing their instances is skipped.
					if (c.getURI() == null) {
						System.out.println("Null URI detected, triple is:"
								+ c.asNode().toString());
					} else {
						ExtendedIterator privilegeInstances = c.listInstances();

						// The first hasNext check only picks the heading; the loop below reuses
						// the same iterator and still sees every element.
						if (privilegeInstances.hasNext()) {
							System.out.println ("Individual list trough listInstances()");
						} else {
							System.out.println ("This class hasn't got any instance");
						}
						while (privilegeInstances.hasNext()) {
							Individual ind = (Individual) privilegeInstances
									.next();
							System.out.println("Privilege Instance:" + ind.getURI());

						}
					}
					
				}
				
							
			} 
			
			catch (IOException e) {
				// getCanonicalPath can throw IOException; the user then gets a dialog, and nothing
				// is listed.
				JOptionPane.showMessageDialog(null,
						"Error in the loading process of the ontology");
				
			}
		}
	}

}
