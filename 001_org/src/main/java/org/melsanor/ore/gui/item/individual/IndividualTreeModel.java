package org.melsanor.ore.gui.item.individual;

import com.hp.hpl.jena.ontology.Individual;
import com.hp.hpl.jena.ontology.OntClass;
import com.hp.hpl.jena.ontology.OntModel;
import com.hp.hpl.jena.ontology.OntResource;
import com.hp.hpl.jena.util.iterator.ExtendedIterator;
import com.hp.hpl.jena.vocabulary.OWL;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import org.mindswap.pellet.exceptions.InconsistentOntologyException;
import org.melsanor.ore.util.OntologyManagerStrategy;
import org.melsanor.ore.util.comparators.IndividualImplComparator;
import org.melsanor.ore.util.comparators.OntClassImplComparator;

/**
 * Tree model rooted at owl:Thing. A class's children are its direct subclasses, sorted and without
 * owl:Nothing, followed by its direct instances, sorted. Apart from the root, every query
 * recomputes its result from the ontology.
 */
@SuppressWarnings({ "unchecked", "serial", "deprecation", "unused" })
public class IndividualTreeModel implements TreeModel {

	OntClass root;
	OntModel result;

	/** tree model listener */
	TreeModelListener tml = null;

	/**
	 * Returns the root of the tree. Returns null only if the tree has no nodes.
	 * 
	 * @return the root of the tree
	 */
	public Object getRoot() {
		// The root is resolved on first use and then kept, so a model loaded after that first call
		// is not picked up.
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

		// The parent must be a class; an Individual fails this cast. JTree does not ask for
		// children of a node whose child count is 0.
		final OntClass ontClass = (OntClass) parent;
		// sorted iterator
		List list = ontClass.listSubClasses(true).toList();
		Collections.sort(list, new OntClassImplComparator());
		Iterator ei = list.iterator();
		// Starting at -1 makes the first counted entry index 0. Instances continue the count after
		// the subclasses. With 2 subclasses and 3 instances, index 4 is the third instance.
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

		// Instances are sorted with their own comparator, so they always come after every
		// subclass, whatever their names.
		list = ontClass.listInstances(true).toList();
		Collections.sort(list, new IndividualImplComparator());
		ei = list.iterator();

		while (ei.hasNext()) {
			final OntResource actClass = (OntResource) ei.next();
			if (++newIndex == index) {
				return actClass;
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
		if (parent instanceof Individual) {
			return 0;
		}
		final OntClass ontClass = (OntClass) parent;
		// Counts the same entries getChild walks: direct subclasses other than owl:Nothing, then
		// all direct instances. Order does not affect the count, so these iterators stay unsorted.
		// Keep this in step with getChild, or rows go missing or come back null.
		ExtendedIterator ei = ontClass.listSubClasses(true);

		int i = 0;
		while (ei.hasNext()) {
			final OntResource actClass = (OntResource) ei.next();
			// cut nothing class.
			if (!OWL.Nothing.getURI().equals(actClass.getURI())) {
				i++;
			}
		}

		ei = ontClass.listInstances(true);
		while (ei.hasNext()) {
			final OntResource actClass = (OntResource) ei.next();

			i++;
		}
		return i;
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

		// A class is a leaf only when it has no direct subclass besides owl:Nothing and no direct
		// instance. Every node that is not a class is a leaf.
		if (node instanceof OntClass) {
			final OntClass ontClass = (OntClass) node;
			ExtendedIterator ei = ontClass.listSubClasses(true);
			int i = 0;
			while (ei.hasNext()) {
				final OntClass actClass = (OntClass) ei.next();
				// cut nothing class.
				if (!OWL.Nothing.getURI().equals(actClass.getURI())) {
					i++;
				}
			}
			ei = ontClass.listInstances(true);
			while (ei.hasNext()) {
				final OntResource actClass = (OntResource) ei.next();

				i++;
			}
			boolean isLeaf = true;
			if (i > 0) {
				isLeaf = false;
			}
			else {
				isLeaf = true;
			}
			return isLeaf;
		}
		else {
			return true;
		}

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
	 * Returns the index of child in parent, or -1 if parent is an individual or the child is not found.
	 * 
	 * @param parent
	 *            a node in the tree, obtained from this data source
	 * @param child
	 *            the node we are interested in
	 * @return the index of the child in the parent, or -1 if it is not found
	 * @throws InconsistentOntologyException
	 */
	public int getIndexOfChild(final Object parent, final Object child) throws InconsistentOntologyException {

		if (parent instanceof Individual) {
			return -1;
		}
		final OntClass ontClassP = (OntClass) parent;
		// Same sorted order and 0-based numbering as getChild: subclasses, then instances.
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

		list = ontClassP.listInstances(true).toList();
		Collections.sort(list, new IndividualImplComparator());
		ei = list.iterator();

		while (ei.hasNext()) {
			final Individual actClass = (Individual) ei.next();

			i++;
			if (actClass.equals(child)) {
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
		// Only one listener is held, and a second add replaces the first. The model never fires
		// events, so the tree does not refresh by itself when the ontology changes.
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
