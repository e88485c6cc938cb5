/*
 * Declares the same ten knowledge-base operations as LocalOntologyManager so an implementation can
 * be exported over Java RMI. Each method declares RemoteException, as java.rmi requires for a
 * Remote interface, and callers must handle that failure.
 */
package org.melsanor.ore.util;

import com.hp.hpl.jena.ontology.OntModel;
import com.hp.hpl.jena.rdf.model.Model;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Interfaz necesaria para desplegarlo como objeto remoto.
 *
 */
public interface OntologyManager extends Remote {

	public void resetKB() throws RemoteException;
	
	public OntModel getBaseModelWithImports()  throws RemoteException;

	public OntModel getAxiomaticInferedModel()  throws RemoteException;
	
	public OntModel getBaseOntologyModel()  throws RemoteException;
	
	public Model getRuleDeductionModel()  throws RemoteException;
	
	public void updateBaseOntologyModel(OntModel model)  throws RemoteException;
	
	public void updateAxiomaticInferedModel(OntModel model)  throws RemoteException;
	
	public void updateRuleInferedModel(Model model)  throws RemoteException;
	
	public void addBaseOntologyModel(String strLocation)  throws RemoteException;
	
	
	/**
	 * Takes a location string rather than a stream.
	 */
	public void initBaseOntologyModel(String strLocation)  throws RemoteException;
	
}
