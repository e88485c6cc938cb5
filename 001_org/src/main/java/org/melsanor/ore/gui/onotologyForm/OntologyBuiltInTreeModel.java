/*
 * Tree model showing an ontology's class hierarchy rooted at owl:Thing, read from the shared
 * ontology manager's base model with imports. A class node's children come in four groups, in this
 * order: its direct subclasses without owl:Nothing, the datatype properties whose domain includes
 * it, the object properties whose domain includes it, and its direct instances. getChild and
 * getIndexOfChild sort each group by its comparator and recompute the sequence from the model on
 * every call, and getChildCount counts the same groups. All three must keep the same grouping and
 * filters for indices to line up.
 */
package org.melsanor.ore.gui.onotologyForm;

import com.hp.hpl.jena.ontology.DatatypeProperty;
import com.hp.hpl.jena.ontology.Individual;
import com.hp.hpl.jena.ontology.ObjectProperty;
import com.hp.hpl.jena.ontology.OntClass;
import com.hp.hpl.jena.ontology.OntModel;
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
import org.melsanor.ore.util.comparators.IndividualImplComparator;
import org.melsanor.ore.util.comparators.ObjectPropertyImplComparator;
import org.melsanor.ore.util.comparators.OntClassImplComparator;

public class OntologyBuiltInTreeModel implements TreeModel {

	/**
	 * Looked up on the first getRoot call and reused afterwards.
	 */
	OntClass root;

	OntModel result;

	/**
	 * Holds at most one listener.
	 */
	TreeModelListener tml = null;

	public Object getRoot() {
		if (this.root == null) {
			this.root = OntologyManagerStrategy.getOntologyManager().getBaseModelWithImports()
					.getOntClass(OWL.Thing.getURI());
		}
		return this.root;
	}

	/**
	 * Sorts every datatype property in the model first, then keeps those whose declared domain
	 * contains the given class, so the result stays in comparator order.
	 */
	public Iterator getDataProperties(OntClass clase) {
		List list = OntologyManagerStrategy.getOntologyManager().getBaseModelWithImports()
				.listDatatypeProperties().toList();
		Collections.sort(list, new DatatypePropertyImplComparator());
		Iterator ei = list.iterator();
		ArrayList aux = new ArrayList();
		while (ei.hasNext()) {
			DatatypeProperty op = (DatatypeProperty) ei.next();
			Iterator it = op.listDomain();
			while (it.hasNext()) {
				OntResource c = (OntResource) it.next();
				// Matches by equality only, so a property whose domain is a superclass of clase is
				// not listed under clase.
				if (c.equals(clase)) {
					aux.add(op);
				}
			}
		}
		return aux.iterator();
	}

	/**
	 * Same filter and ordering as getDataProperties, applied to object properties.
	 */
	public Iterator getObjectProperties(OntClass clase) {
		List list = OntologyManagerStrategy.getOntologyManager().getBaseModelWithImports()
				.listObjectProperties().toList();
		Collections.sort(list, new ObjectPropertyImplComparator());
		Iterator ei = list.iterator();
		ArrayList aux = new ArrayList();
		while (ei.hasNext()) {
			ObjectProperty op = (ObjectProperty) ei.next();
			Iterator it = op.listDomain();
			while (it.hasNext()) {
				OntResource c = (OntResource) it.next();
				if (c.equals(clase)) {
					aux.add(op);
				}
			}
		}
		return aux.iterator();
	}

	/**
	 * Walks the groups with newIndex starting at -1 and raised for each counted child, returning
	 * the item whose position equals index. For example, with two subclasses and one datatype
	 * property, index 2 is that property. Returns null when index is past the last child.
	 */
	public Object getChild(Object parent, int index)
			throws InconsistentOntologyException {
		OntClass ontClass = ((OntClass) parent);
		List list = ontClass.listSubClasses(true).toList();
		Collections.sort(list, new OntClassImplComparator());
		Iterator ei = list.iterator();
		int newIndex = -1;
		while (ei.hasNext()) {
			OntResource actClass = (OntResource) ei.next();
			// owl:Nothing is left out of the numbering, matching getChildCount.
			if (!OWL.Nothing.getURI().equals(actClass.getURI())) {
				newIndex++;
			}
			if (newIndex == index) {

				return actClass;
			}
		}
		ei = getDataProperties(ontClass);
		while (ei.hasNext()) {
			OntProperty actPropery = (OntProperty) ei.next();
			// Counted under the same check getChildCount uses, keeping the two in step.
			if (actPropery.isDatatypeProperty()) {
				newIndex++;
			}
			if (newIndex == index) {
				return actPropery;
			}
		}

		ei = getObjectProperties(ontClass);
		while (ei.hasNext()) {
			OntProperty actPropery = (OntProperty) ei.next();
			if (actPropery.isObjectProperty()) {
				newIndex++;
			}
			if (newIndex == index) {
				return actPropery;
			}
		}
		list = ontClass.listInstances(true).toList();
		Collections.sort(list, new IndividualImplComparator());
		ei = list.iterator();
		while (ei.hasNext()) {
			OntResource actClass = (OntResource) ei.next();
			// Instances have no filter, so each one takes the next index.
			if (++newIndex == index) {
				return actClass;
			}
		}

		return null;
	}

	/**
	 * Counts the same four groups as getChild but without sorting, since order does not change the
	 * total. Nodes that are not classes, such as properties and individuals, have no children.
	 */
	public int getChildCount(Object parent) throws InconsistentOntologyException {

		if (!(parent instanceof OntClass)) {
			return 0;
		}
		int i = 0;
		OntClass ontClass = ((OntClass) parent);
		Iterator ei = ontClass.listSubClasses(true);
		while (ei.hasNext()) {
			OntResource actClass = (OntResource) ei.next();
			if (!OWL.Nothing.getURI().equals(actClass.getURI())) {
				i++;
			}
		}
		ei = getDataProperties(ontClass);
		while (ei.hasNext()) {
			OntProperty actPropery = (OntProperty) ei.next();
			if (actPropery.isDatatypeProperty()) {
				i++;
			}
		}
		ei = getObjectProperties(ontClass);
		while (ei.hasNext()) {
			OntProperty o = (OntProperty) ei.next();
			if (o.isObjectProperty()) {
				i++;
			}
		}
		ei = ontClass.listInstances(true);
		while (ei.hasNext()) {
			OntResource actClass = (OntResource) ei.next();
			i++;
		}
		return i;
	}

	/**
	 * A class with zero children is also a leaf. Each call therefore queries the model through
	 * getChildCount.
	 */
	public boolean isLeaf(Object node) throws InconsistentOntologyException {
		if (node instanceof OntClass) {
			int i = this.getChildCount(node);
			if (i > 0) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Edits made from the tree are ignored.
	 */
	public void valueForPathChanged(TreePath path, Object newValue) {

	}

	/**
	 * Returns -1 for a parent that is not a class, or when child is not among the parent's
	 * children.
	 */
	public int getIndexOfChild(Object parent, Object child)
			throws InconsistentOntologyException {
		if (!(parent instanceof OntClass)) {
			return -1;
		}
		OntClass ontClassP = ((OntClass) parent);
		// Same sorted order and 0-based numbering as getChild.
		List list = ontClassP.listSubClasses(true).toList();
		Collections.sort(list, new OntClassImplComparator());
		Iterator ei = list.iterator();
		int i = -1;
		while (ei.hasNext()) {
			OntClass actClass = (OntClass) ei.next();
			if (!OWL.Nothing.getURI().equals(actClass.getURI())) {
				i++;
			}
			if (actClass.equals(child)) {
				return i;
			}

		}
		ei = getDataProperties(ontClassP);
		while (ei.hasNext()) {
			OntProperty actPropery = (OntProperty) ei.next();
			if (actPropery.isDatatypeProperty()) {
				i++;
			}
			if (actPropery.equals(child)) {
				return i;
			}
		}

		ei = getObjectProperties(ontClassP);
		while (ei.hasNext()) {
			OntProperty actPropery = (OntProperty) ei.next();
			if (actPropery.isObjectProperty()) {
				i++;
			}
			if (actPropery.equals(child)) {
				return i;
			}
		}
		list = ontClassP.listInstances(true).toList();
		Collections.sort(list, new IndividualImplComparator());
		ei = list.iterator();
		while (ei.hasNext()) {
			Individual actClass = (Individual) ei.next();
			i++;
			if (actClass.equals(child)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Replaces any earlier listener. No events are sent to it from this class.
	 */
	public void addTreeModelListener(TreeModelListener l) {
		this.tml = l;

	}

	/**
	 * Clears the stored listener whatever l is.
	 */
	public void removeTreeModelListener(TreeModelListener l) {
		this.tml = null;

	}
}
