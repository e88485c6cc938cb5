package org.melsanor.ore.util;

import com.hp.hpl.jena.ontology.OntModel;
import com.hp.hpl.jena.ontology.Ontology;
import com.hp.hpl.jena.util.iterator.ExtendedIterator;

import java.util.Map;
import java.util.Set;

import org.melsanor.ore.data.RuleCollection;
import org.melsanor.ore.data.XMLSerializationException;

/**
 * 
 * SWRLSerializer class serializes a RuleCollection to a SWRL format.
 *
 */
public class SWRLSerializer {

	/**
	 * 
	 * This method serializes the RuleCollection to a SWRL format with specific information.
	 * 
	 * @param rules RuleCollection to serialize.
	 * @param model OntModel that contains the rules to serialize.
	 * @param myNameSpace Namespace that is used in the serialization. If it is null, the stored namespaces are used.
	 * @param includeImports Indicates if the imported ontologies are included in the serialization.
	 * @param includeDisabledRules Indicates if the disabled rules are serialized.
	 * @param includeImportedRules Indicates if the imported rules are serialized.
	 * @param reasoning Indicates if the termitems are serialized with the format for the reasoning.
	 * @return The serialization in String format.
	 * @throws XMLSerializationException
	 */
	public static String getSWRL(RuleCollection rules, OntModel model, String myNameSpace,  boolean includeImports,  boolean includeDisabledRules, boolean includeImportedRules,  boolean reasoning) 
		throws XMLSerializationException {
		// The rdf:RDF start tag is left open here; the namespace and base attributes below are
		// appended to it one per line.
		String composite="<?xml version=\"1.0\"?>\n";
		composite+="<"+Constants.RDF_PREFIX+":RDF \n";
		
		//Name Spaces
		Map<String,String> prefixMap = model.getNsPrefixMap();
        
        // The default namespace has the empty prefix, so "xmlns"+prefix writes a plain xmlns
        // attribute. A non-empty myNameSpace replaces only this default namespace, never a named
        // prefix.
        for (String prefix : prefixMap.keySet()) {
        	if (prefix.equals("")){
        		if (myNameSpace!=null && !myNameSpace.equals("")){
        			composite+="\txmlns"+prefix+"=\""+myNameSpace+"\"\n";
        		}else{
        			composite+="\txmlns"+prefix+"=\""+prefixMap.get(prefix)+"\"\n";
        		}
        	}else{
        		composite+="\txmlns:"+prefix+"=\""+prefixMap.get(prefix)+"\"\n";
        	}
        }
        
        //Base
        if (prefixMap.containsKey("base")){
	        // The base is taken from the "base" prefix first, then from the default prefix, and
	        // otherwise from an ontology URI. A non-empty myNameSpace overrides each of these
	        // sources.
	        if (myNameSpace!=null && !myNameSpace.equals("")){
	        	composite+="\txml:base=\""+myNameSpace+"\"\n";
	        }else{
	        	composite+="\txml:base=\""+prefixMap.get("base")+"\"\n";
	        }
        }else{
	        if (prefixMap.containsKey("")){
	        	if (myNameSpace!=null && !myNameSpace.equals("")){
		        	composite+="\txml:base=\""+myNameSpace+"\"\n";
		        }else{
		        	composite+="\txml:base=\""+prefixMap.get("")+"\"\n";
		        }
	        }else{
	        	ExtendedIterator ei=model.listOntologies();
	        	String uri=null;
	        	// When several ontologies are listed, the last one returned is kept.
	        	while (ei.hasNext()){
	        		Ontology ont=(Ontology)ei.next();
	        		uri= ont.getURI();
	        	}
	        	if (uri!=null){
	        		if (myNameSpace!=null && !myNameSpace.equals("")){
				        	// Only in this ontology-URI branch is '#' appended, to myNameSpace as
				        	// well as to the URI. If no ontology is found, no xml:base is written.
				        	composite+="\txml:base=\""+myNameSpace+"#\"\n";
				        }else{
				        	composite+="\txml:base=\""+uri+"#\"\n";
				        }
	        	}
	        }
        }
        
        // Drops the newline after the last attribute so that ">" closes the start tag on the same
        // line.
        composite=composite.substring(0,composite.length()-1);
		composite+=">\n\n";
		
		//Imports
		if (includeImports){
			// An empty rdf:about refers to the document itself, which resolves against the
			// xml:base written above.
			composite+="\t<"+Constants.OWL_PREFIX+":Ontology rdf:about=\"\">\n";
			Set<String> uris=model.listImportedOntologyURIs(false);
			for (String uri:uris){
				composite+="\t\t<"+Constants.OWL_PREFIX+":imports "+Constants.RDF_PREFIX+":resource=\""+uri+"\"/>\n";
			}
			composite+="\t</"+Constants.OWL_PREFIX+":Ontology>\n\n";
		}
		// These flags are stored on the passed collection, so they change its state and not just
		// this call.
		rules.setSerializedImportedRules(includeImportedRules);
		rules.setSerilizedDisabedRules(includeDisabledRules);
		
		//SWRL
		if (reasoning){
			composite+=rules.toReasoningSWRL();
		}else{
			composite+=rules.toPersistentSWRL();
		}
		
		
		// Closes the root element opened at the start.
		composite+="</"+Constants.RDF_PREFIX+":RDF>";
		return composite;
	}

}
