package org.melsanor.ore.gui.item.objectProperty;

import com.hp.hpl.jena.ontology.ObjectProperty;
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
import org.melsanor.ore.util.comparators.ObjectPropertyImplComparator;
import org.melsanor.ore.util.comparators.OntClassImplComparator;

/**
 * Tree model rooted at owl:Thing. A class's children are its direct subclasses, sorted and without
 * owl:Nothing, followed by the object properties whose domain is that exact class. Properties are
 * leaves. Apart from the root, nothing is cached.
 */
@SuppressWarnings("serial")
public class ObjectPropertyTableModel implements TreeModel {

	OntClass root;

	/** tree model listener */
	TreeModelListener tml = null;

	/**
	 * Returns the object properties, sorted by ObjectPropertyImplComparator, that list clase among
	 * their domain values. Only exact matches count, so a domain that is a superclass or an
	 * anonymous class does not list the property here. Every call scans all object properties in
	 * the model.
	 */
	public Iterator getObjectProperties(OntClass clase) {

		List list = OntologyManagerStrategy.getOntologyManager().getBaseModelWithImports().listObjectProperties().toList();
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
	 * Returns the root of the tree. Returns null only if the tree has no nodes.
	 * 
	 * @return the root of the tree
	 */
	public Object getRoot() {
		if (root == null) {
			root = OntologyManagerStrategy.getOntologyManager().getBaseModelWithImports().getOntClass(OWL.Thing.getURI());
		}
		return root;
	}

	/**
	 * Returns the child of parent at index index in the parent's child array. parent must be a node previously obtained from this data source. This should not return null if index is a valid index for parent (that is index >= 0 && index < getChildCount(parent)).
	 * 
	 * @param parent
	 *            a node in the tree, obtained from this data source
	 * @return the child of parent at index index
	 * @throws InconsistentOntologyException
	 */
	public Object getChild(final Object parent, final int index) throws InconsistentOntologyException {

		final OntClass ontClass = (OntClass) parent;
		List list = ontClass.listSubClasses(true).toList();
		Collections.sort(list, new OntClassImplComparator());
		Iterator ei = list.iterator();
		// Starts at -1 so the first counted entry is index 0. Properties continue the count after
		// the subclasses. With 3 subclasses, index 3 is the first property.
		int newIndex = -1;
		while (ei.hasNext()) {
			final OntResource actClass = (OntResource) ei.next();
			// cut nothing class.
			if (!OWL.Nothing.getURI().equals(actClass.getURI())) {
				newIndex++;
			}

			if (newIndex == index) {
				return actClass;
			}
		}

		ei = getObjectProperties(ontClass);

		while (ei.hasNext()) {
			final OntProperty actPropery = (OntProperty) ei.next();
			// Entries come from listObjectProperties, so each is expected to pass this check.
			if (actPropery.isObjectProperty()) {
				newIndex++;
			}

			if (newIndex == index) {
				return actPropery;
			}
		}
		// Reached when index is past the last child.
		return null;
	}

	/**
	 * Returns the number of children of parent.
	 * 
	 * @param parent
	 *            a node in the tree, obtained from this data source
	 * @return the number of children of the node parent
	 * @throws InconsistentOntologyException
	 */
	public int getChildCount(final Object parent) throws InconsistentOntologyException {

		// The count must match what getChild walks: subclasses other than owl:Nothing, then
		// matching object properties. Properties have no children.
		if (parent instanceof OntClass) {
			final OntClass ontClass = (OntClass) parent;
			Iterator ei = ontClass.listSubClasses(true);

			int i = 0;
			while (ei.hasNext()) {
				final OntResource actClass = (OntResource) ei.next();
				// cut nothing class.
				if (!OWL.Nothing.getURI().equals(actClass.getURI())) {
					i++;
				}
			}

			ei = getObjectProperties(ontClass);
			while (ei.hasNext()) {
				final OntProperty o = (OntProperty) ei.next();
				if (o.isObjectProperty()) {
					i++;
				}
			}
			return i;
		}
		return 0;
	}

	/**
	 * Returns true if node is a leaf. It is possible for this method to return false even if node has no children. A directory in a filesystem, for example, may contain no files; the node representing the directory is not a leaf, but it also has no children.
	 * 
	 * @param node
	 *            a node in the tree, obtained from this data source
	 * @return true if node is a leaf
	 * @throws InconsistentOntologyException
	 */
	public boolean isLeaf(final Object node) throws InconsistentOntologyException {
		// Every class reports non-leaf, even with no children, so it shows an expand handle.
		if (node instanceof OntClass) {
			return false;
		}
		return true;
	}

	/**
	 * Messaged when the user has altered the value for the item identified by path to newValue. Does nothing here.
	 * 
	 * @param path
	 *            path to the node that the user has altered
	 * @param newValue
	 *            the new value from the TreeCellEditor
	 */
	public void valueForPathChanged(final TreePath path, final Object newValue) {
	}

	/**
	 * Returns the index of child in parent, or -1 if the child is not found.
	 * 
	 * @param parent
	 *            a node in the tree, obtained from this data source
	 * @param child
	 *            the node we are interested in
	 * @return the index of the child in the parent, or -1 if it is not found
	 * @throws InconsistentOntologyException
	 */
	public int getIndexOfChild(final Object parent, final Object child) throws InconsistentOntologyException {

		// The parent must be a class; unlike getChildCount there is no type guard here.
		final OntClass ontClassP = (OntClass) parent;
		// Same sorted order and 0-based numbering as getChild.
		List list = ontClassP.listSubClasses(true).toList();
		Collections.sort(list, new OntClassImplComparator());
		Iterator ei = list.iterator();

		int i = -1;
		while (ei.hasNext()) {

			final OntClass actClass = (OntClass) ei.next();
			// cut nothing class.
			if (!OWL.Nothing.getURI().equals(actClass.getURI())) {
				i++;
			}
			// compare classes
			if (actClass.equals(child)) {
				return i;
			}

		}

		// Properties continue the same counter after the subclasses.
		ei = getObjectProperties(ontClassP);

		while (ei.hasNext()) {
			final OntProperty actPropery = (OntProperty) ei.next();
			if (actPropery.isObjectProperty()) {
				i++;
			}
			// compare properties
			if (actPropery.equals(child)) {
				return i;
			}
		}

		return -1;
	}

	/**
	 * Adds a listener for the TreeModelEvent posted after the tree changes.
	 * 
	 * @param l
	 *            the listener to add
	 */
	public void addTreeModelListener(final TreeModelListener l) {
		// Only one listener is held, and remove clears it whatever is passed. No events are fired,
		// so the tree does not refresh on ontology changes.
		tml = l;
	}

	/**
	 * Removes a listener previously added with addTreeModelListener().
	 * 
	 * @param l
	 *            the listener to remove
	 */
	public void removeTreeModelListener(final TreeModelListener l) {
		tml = null;
	}
}
