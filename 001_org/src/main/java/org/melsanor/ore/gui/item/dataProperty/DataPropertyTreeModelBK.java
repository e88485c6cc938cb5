/*
 * Tree model over the class hierarchy rooted at owl:Thing, like DataPropertyTreeModel but
 * unsorted. A class node's children are its direct subclasses, with owl:Nothing skipped in the
 * numbering, then the entries of listDeclaredProperties(true) that are datatype properties. Since
 * nothing is sorted, getChild and getIndexOfChild give matching numbers only while the ontology
 * lists subclasses and properties in the same order on each call.
 */
package org.melsanor.ore.gui.item.dataProperty;

import com.hp.hpl.jena.ontology.OntClass;
import com.hp.hpl.jena.ontology.OntProperty;
import com.hp.hpl.jena.ontology.OntResource;
import com.hp.hpl.jena.util.iterator.ExtendedIterator;
import com.hp.hpl.jena.vocabulary.OWL;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import org.mindswap.pellet.exceptions.InconsistentOntologyException;
import org.melsanor.ore.util.OntologyManagerStrategy;

public class DataPropertyTreeModelBK implements TreeModel
{

	OntClass root;
	
	TreeModelListener tml = null;

	public Object getRoot() {
		if (root == null){
			root= OntologyManagerStrategy.getOntologyManager().getBaseModelWithImports().getOntClass(OWL.Thing.getURI());
			
		}
			
		
		return root;
	}

	public Object getChild(Object parent, int index) throws InconsistentOntologyException {

		OntClass ontClass = (OntClass) parent;
				
		ExtendedIterator ei=ontClass.listSubClasses(true);
		// Starts at -1 so the first numbered child is 0. Example: subclasses A and B plus declared
		// properties q (object) and p (datatype) give A=0, B=1 and p=2.
		int newIndex = -1;
		while (ei.hasNext()) {
			OntResource actClass = (OntResource) ei.next();
				if (!OWL.Nothing.getURI().equals(actClass.getURI()))
					newIndex++;
				if (newIndex == index)
					return actClass;
		}
		
		// Only datatype properties advance the counter.
		ei = ontClass.listDeclaredProperties(true);
		while (ei.hasNext()) {
			OntProperty actPropery = (OntProperty)ei.next();
			if (actPropery.isDatatypeProperty())
				newIndex++;
			if (newIndex == index)
				return actPropery;			
		}
						
		
		return null;
	}

	/**
	 * Returns 0 for non-class nodes, so property leaves report no children.
	 */
	public int getChildCount(Object parent) throws InconsistentOntologyException  {
	    
		if (parent instanceof OntClass) {
			OntClass ontClass = (OntClass)parent;
			
			ExtendedIterator ei=ontClass.listSubClasses(true);
			int i=0;
			while (ei.hasNext()) {
				OntResource actClass = (OntResource)ei.next();
					if (!OWL.Nothing.getURI().equals(actClass.getURI()))
					i++;
			}
				
			ei = ontClass.listDeclaredProperties(true);
			while (ei.hasNext()) {
				OntProperty actPropery = (OntProperty)ei.next();
				if (actPropery.isDatatypeProperty())
					i++;
			}	
			return i;
		}
		else
			return 0;
	}

	public boolean isLeaf(Object node) throws InconsistentOntologyException  {
		if (node instanceof  OntClass)
			return false;
		else            
			return true;
	}

	public void valueForPathChanged(TreePath path, Object newValue) {}

	public int getIndexOfChild(Object parent, Object child) throws InconsistentOntologyException  {

		// Unlike getChildCount, this casts without a type check, so the parent must be an
		// OntClass.
		OntClass ontClassP = (OntClass)parent;
		
		ExtendedIterator ei=ontClassP.listSubClasses(true);
		int i=-1;
		while (ei.hasNext()) {
			OntClass actClass = (OntClass)ei.next();
				if (!OWL.Nothing.getURI().equals(actClass.getURI()))
					i++;
				if (actClass.equals(child))
					return i;
		}
				
		ei = ontClassP.listDeclaredProperties(true);
		while (ei.hasNext()) {
			OntProperty actPropery = (OntProperty)ei.next();
			if (actPropery.isDatatypeProperty())
				i++;
			if (actPropery.equals(child))				
				return i;
		}
		
		return -1;
	}

	/**
	 * Keeps one listener; a new one replaces the last, and removal clears it whatever argument is
	 * passed.
	 */
	public void addTreeModelListener(TreeModelListener l) {
		tml = l;
	}

	public void removeTreeModelListener(TreeModelListener l) {
		tml = null;
	}
}
