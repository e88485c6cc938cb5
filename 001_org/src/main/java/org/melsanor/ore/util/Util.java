package org.melsanor.ore.util;

import com.hp.hpl.jena.ontology.DatatypeProperty;
import com.hp.hpl.jena.ontology.Individual;
import com.hp.hpl.jena.ontology.ObjectProperty;
import com.hp.hpl.jena.ontology.OntClass;
import com.hp.hpl.jena.ontology.OntModel;
import com.hp.hpl.jena.ontology.OntResource;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import org.melsanor.ore.data.VariableCollection;
import org.melsanor.ore.data.term.ClassTermItem;
import org.melsanor.ore.data.term.DataPropertyTermItem;
import org.melsanor.ore.data.term.IndividualTermItem;
import org.melsanor.ore.data.term.ObjectPropertyTermItem;
import org.melsanor.ore.data.term.TermItem;
import org.melsanor.ore.data.term.VariableTermItem;
import org.melsanor.ore.gui.item.variable.Variable;

/**
 * 
 * Util class that contains method used in various situations.
 *
 */
public class Util {

	/**
	 * 
	 * Gets the index of a TermItem in the given JComboBox.
	 * 
	 * @param ti TermItem to find.
	 * @param cb JComboBox to find the TermItem.
	 * @return The position of the TermItem in the JComboBox of -1 if it's not in it.
	 */
	public static int getTermIndex(TermItem ti, JComboBox cb){
		ComboBoxModel model=cb.getModel();
		// Only the runtime class is compared, not the value, so this returns the first entry of
		// the same class as ti.
		for (int i=0;i<model.getSize();i++){
			Object co=model.getElementAt(i);
			if (co.getClass().equals(ti.getClass())){
				return i;
			}
		}
		return -1;
	}
	
	/**
	 * 
	 * Gets the index of an object in the given JComboBox.
	 * 
	 * @param o Object to find.
	 * @param b JComboBox to find the Object.
	 * @return The position of the Object in the JComboBox of -1 if it's not in it.
	 */
	public static int getIndex(Object o, JComboBox b){
		ComboBoxModel model=b.getModel();
		// A String is looked up first as a resource URI in the base model with imports, and only
		// then as a variable name.
		if (o instanceof String){
			OntModel m = OntologyManagerStrategy.getOntologyManager().getBaseModelWithImports();
			Object aux=m.getOntResource((String)o);
			if (aux!=null)
				o=aux; 
			else
				o = VariableCollection.getVariableCollection().getVariableByName((String)o);
		}
		// Each block returns the index of the first combo entry of the matching kind, not of o
		// itself. The checks run in order: variable, class, object property, individual, datatype
		// property. The first kind that matches wins, so a resource that is both a class and an
		// individual gets the class entry.
		if (o instanceof Variable){
			for (int i=0;i<model.getSize();i++){
				Object co=model.getElementAt(i);
				if (co instanceof VariableTermItem){
					return i;
				}
			}
		}
		if (o instanceof OntClass || (o instanceof OntResource && ((OntResource)o).isClass())){
			for (int i=0;i<model.getSize();i++){
				Object co=model.getElementAt(i);
				if (co instanceof ClassTermItem){
					return i;
				}
			}
		}
		
		if (o instanceof ObjectProperty || (o instanceof OntResource && ((OntResource)o).isObjectProperty())){
			for (int i=0;i<model.getSize();i++){
				Object co=model.getElementAt(i);
				if (co instanceof ObjectPropertyTermItem){
					return i;
				}
			}
		}		
		if (o instanceof Individual || o instanceof org.mindswap.pellet.Individual || (o instanceof OntResource && ((OntResource)o).isIndividual())){
			for (int i=0;i<model.getSize();i++){
				Object co=model.getElementAt(i);
				if (co instanceof IndividualTermItem){
					return i;
				}
			}
		}
		if (o instanceof DatatypeProperty || (o instanceof OntResource && ((OntResource)o).isDatatypeProperty())){
			for (int i=0;i<model.getSize();i++){
				Object co=model.getElementAt(i);
				if (co instanceof DataPropertyTermItem){
					return i;
				}
			}
		}			
		// Returns -1 when o fits no kind, or when the combo has no entry of that kind.
		return -1;
	}
	

	/***
	 * 
	 * Selects a node in the given JTree.
	 * 
	 * @param uri Uri refered to the node.
	 * @param node Node of the JTree which is searched.
	 * @param model Model of the JTree.
	 * @param path Path to the current node.
	 * @return The TreePath to the correspondence Node.
	 */
	public static TreePath selectInArbol(String uri, Object node,  TreeModel model,  TreePath path) {
		// Depth-first search, checking the node before its children. The path must already end at
		// node. URIs are compared ignoring case.
		if (node instanceof OntResource){
			OntResource r=(OntResource)node;
			if (r.getURI().equalsIgnoreCase(uri)){
				return path;
			}
		}
		if (node instanceof Individual){
			Individual r=(Individual)node;
			if (r.getURI().equalsIgnoreCase(uri)){
				return path;
			}
		}
		int childs=model.getChildCount(node);
		for (int i=0;i<childs;i++){
			Object child=model.getChild(node, i);
			// The path is extended with the child so that a match returns the full path from the
			// root.
			TreePath p=selectInArbol(uri,child,model,path.pathByAddingChild(child));
			if (p!=null){
				return p;
			}
		}
		// Returns null when no node in this subtree has the URI.
		return null;
	}

}
