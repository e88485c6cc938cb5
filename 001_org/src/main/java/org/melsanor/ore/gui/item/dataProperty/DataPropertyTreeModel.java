/*
 * Swing tree model over the ontology's class hierarchy, rooted at owl:Thing. A class node's
 * children are its direct subclasses, sorted by OntClassImplComparator with owl:Nothing left
 * unnumbered, followed by the datatype properties whose domain lists that class; properties are
 * leaves. getChild, getChildCount and getIndexOfChild each query the ontology manager afresh. They
 * therefore agree only while the ontology is unchanged between calls, and they must number
 * children identically for JTree to work.
 */
package org.melsanor.ore.gui.item.dataProperty;

import com.hp.hpl.jena.ontology.DatatypeProperty;
import com.hp.hpl.jena.ontology.OntClass;
import com.hp.hpl.jena.ontology.OntProperty;
import com.hp.hpl.jena.ontology.OntResource;
import com.hp.hpl.jena.vocabulary.OWL;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import org.mindswap.pellet.exceptions.InconsistentOntologyException;
import org.melsanor.ore.util.OntologyManagerStrategy;
import org.melsanor.ore.util.comparators.DatatypePropertyImplComparator;
import org.melsanor.ore.util.comparators.OntClassImplComparator;

public class DataPropertyTreeModel implements TreeModel
{
	
	/**
	 * Looked up on the first getRoot call and reused after that.
	 */
	OntClass root;
	
	// datatype properties whose domain contains the given class, sorted by name
	public Iterator getDataProperties(OntClass clase)
	{
		List list=OntologyManagerStrategy.getOntologyManager().getBaseModelWithImports().listDatatypeProperties().toList();
		Collections.sort(list, new DatatypePropertyImplComparator());
		Iterator ei = list.iterator();
		ArrayList aux = new ArrayList();
		while (ei.hasNext()) {
			DatatypeProperty op = (DatatypeProperty) ei.next();
			// A property with several domains is checked against each of them.
			Iterator it = op.listDomain();
			while (it.hasNext())
			{
				OntResource c= (OntResource)it.next();
				if (c.equals(clase))
				{
					aux.add(op);
				}
			}
		}
		return aux.iterator();
	}
	
	
	/**
	 * Holds at most one listener; a second add replaces the first.
	 */
	TreeModelListener tml = null;

	public Object getRoot() {
		if (root == null){
			root= OntologyManagerStrategy.getOntologyManager().getBaseModelWithImports().getOntClass(OWL.Thing.getURI());
			
		}
			
		
		return root;
	}

	/**
	 * The parent must be an OntClass, because the cast is unchecked. The Pellet exception is
	 * unchecked too, since TreeModel's signatures allow no checked exceptions.
	 */
	public Object getChild(Object parent, int index) throws InconsistentOntologyException {

		OntClass ontClass = (OntClass) parent;
				
		List list=ontClass.listSubClasses(true).toList();
		Collections.sort(list, new OntClassImplComparator());
		Iterator ei=list.iterator();
		// Counts from -1 so the first numbered child gets 0. Example: sorted subclasses A,
		// owl:Nothing, B and one property p give A=0, B=1 and p=2, and index 5 returns null.
		int newIndex = -1;
		while (ei.hasNext()) {
			OntResource actClass = (OntResource) ei.next();
				if (!OWL.Nothing.getURI().equals(actClass.getURI()))
					newIndex++;
				if (newIndex == index)
					return actClass;
		}
		
		ei = getDataProperties(ontClass);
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
	 * Counts the same children that getChild walks. Order does not matter here, so the subclasses
	 * are not sorted. Any non-class node has 0 children.
	 */
	public int getChildCount(Object parent) throws InconsistentOntologyException  {
	    
		if (parent instanceof OntClass) {
			OntClass ontClass = (OntClass)parent;
			
			Iterator ei=ontClass.listSubClasses(true);
			int i=0;
			while (ei.hasNext()) {
				OntResource actClass = (OntResource)ei.next();
					if (!OWL.Nothing.getURI().equals(actClass.getURI()))
					i++;
			}
				
			ei = getDataProperties(ontClass);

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

		// Non-class parents have no children, so -1, TreeModel's value for not found, is returned.
		if (!(parent instanceof OntClass)) 
			return -1;
		
		OntClass ontClassP = (OntClass)parent;
		
		// Same order and numbering as getChild
		List list=ontClassP.listSubClasses(true).toList();
		Collections.sort(list, new OntClassImplComparator());
		Iterator ei=list.iterator();
		int i=-1;
		while (ei.hasNext()) {
			OntClass actClass = (OntClass)ei.next();
				if (!OWL.Nothing.getURI().equals(actClass.getURI()))
					i++;
				if (actClass.equals(child))
					return i;
		}
				
		ei = getDataProperties(ontClassP);
		while (ei.hasNext()) {
			OntProperty actPropery = (OntProperty)ei.next();
			if (actPropery.isDatatypeProperty())
				i++;
			if (actPropery.equals(child))				
				return i;
		}
		
		return -1;
	}

	public void addTreeModelListener(TreeModelListener l) {
		tml = l;
	}

	/**
	 * Clears the stored listener whatever argument is passed.
	 */
	public void removeTreeModelListener(TreeModelListener l) {
		tml = null;
	}
	
}
