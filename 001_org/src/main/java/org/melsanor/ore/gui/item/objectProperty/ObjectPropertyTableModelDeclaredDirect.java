package org.melsanor.ore.gui.item.objectProperty;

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

/**
 * Same tree shape as ObjectPropertyTableModel, but nothing is sorted. A class's property children
 * are the object properties among listDeclaredProperties(true) for that class.
 */
@SuppressWarnings("serial")
public class ObjectPropertyTableModelDeclaredDirect implements TreeModel {

	OntClass root;

	/** tree model listener */
	TreeModelListener tml = null;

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
		// Positions follow the ontology's iteration order. getChild, getChildCount and
		// getIndexOfChild agree only while that order is the same across calls.
		ExtendedIterator ei = ontClass.listSubClasses(true);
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

		// Declared properties include datatype properties; only object properties advance the
		// index. With subclasses A and B, then declared properties p (datatype) and q (object),
		// index 2 is q.
		ei = ontClass.listDeclaredProperties(true);

		while (ei.hasNext()) {
			final OntProperty actPropery = (OntProperty) ei.next();
			if (actPropery.isObjectProperty()) {
				newIndex++;
			}

			if (newIndex == index) {
				return actPropery;
			}
		}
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
		// Matches what getChild walks: subclasses other than owl:Nothing, then declared object
		// properties. Nodes that are not classes have no children.
		if (parent instanceof OntClass) {
			final OntClass ontClass = (OntClass) parent;
			ExtendedIterator ei = ontClass.listSubClasses(true);

			int i = 0;
			while (ei.hasNext()) {
				final OntResource actClass = (OntResource) ei.next();
				// cut nothing class.
				if (!OWL.Nothing.getURI().equals(actClass.getURI())) {
					i++;
				}
			}

			ei = ontClass.listDeclaredProperties(true);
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
		// Every class reports non-leaf so it always gets an expand handle; properties are leaves.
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

		// The parent must be a class; there is no type guard here.
		final OntClass ontClassP = (OntClass) parent;
		ExtendedIterator ei = ontClassP.listSubClasses(true);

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
		ei = ontClassP.listDeclaredProperties(true);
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
		// Only one listener is held, and remove clears it whatever is passed. No events are fired.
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
