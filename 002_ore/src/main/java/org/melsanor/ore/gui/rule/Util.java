package org.melsanor.ore.gui.rule;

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
import org.melsanor.ore.util.OntologyManagerStrategy;

/**
 * Utilities class for this package
 * 
 * 
 */
public class Util {

	/**
	 * Get the index of a term in a JComboBox
	 * 
	 * @param ti
	 *            term to find
	 * @param cb
	 *            JComboBox that contains the term or not
	 * @return the index or -1
	 */
	public static int getTermIndex(TermItem ti, JComboBox cb) {
		// The match uses the exact runtime class, so a subclass does not match, and the first
		// match is returned.
		ComboBoxModel model = cb.getModel();
		for (int i = 0; i < model.getSize(); i++) {
			Object co = model.getElementAt(i);
			if (co.getClass().equals(ti.getClass())) {
				return i;
			}
		}
		return -1;
	}
	
	/**
	 * Get the index of a apropiate TermITem based on a object
	 * 
	 * @param o
	 *            object
	 * @param b
	 *            jcombobox apropiado
	 * @return the index or -1
	 */
	public static int getIndex(Object o, JComboBox b) {
		ComboBoxModel model = b.getModel();

		// A string is looked up first as an ontology resource URI and then as a variable name; if
		// neither is found, nothing below matches and -1 is returned.
		if (o instanceof String) {
			OntModel m = OntologyManagerStrategy.getOntologyManager().getBaseModelWithImports();

			Object aux = m.getOntResource((String) o);

			if (aux != null) {
				o = aux;
			} else {
				o = VariableCollection.getVariableCollection().getVariableByName((String) o);
			}
		}

		// The checks run in this order, and the first kind found in the combo box wins; a resource
		// that is both a class and an individual maps to the class entry.
		if (o instanceof Variable) {
			for (int i = 0; i < model.getSize(); i++) {
				Object co = model.getElementAt(i);
				if (co instanceof VariableTermItem) {
					return i;
				}
			}
		}

		if (o instanceof OntClass || (o instanceof OntResource && ((OntResource) o).isClass())) {
			for (int i = 0; i < model.getSize(); i++) {
				Object co = model.getElementAt(i);
				if (co instanceof ClassTermItem) {
					return i;
				}
			}
		}

		if (o instanceof ObjectProperty || (o instanceof OntResource && ((OntResource) o).isObjectProperty())) {
			for (int i = 0; i < model.getSize(); i++) {
				Object co = model.getElementAt(i);
				if (co instanceof ObjectPropertyTermItem) {
					return i;
				}
			}
		}

		// Pellet individuals are accepted as well as Jena ones.
		if (o instanceof Individual || (o instanceof org.mindswap.pellet.Individual)
				|| (o instanceof OntResource && ((OntResource) o).isIndividual())) {
			for (int i = 0; i < model.getSize(); i++) {
				Object co = model.getElementAt(i);
				if (co instanceof IndividualTermItem) {
					return i;
				}
			}
		}

		if (o instanceof DatatypeProperty || (o instanceof OntResource && ((OntResource) o).isDatatypeProperty())) {
			for (int i = 0; i < model.getSize(); i++) {
				Object co = model.getElementAt(i);
				if (co instanceof DataPropertyTermItem) {
					return i;
				}
			}
		}

		return -1;
	}

	/**
	 * Search recursively the tree for the node whose URI matches (ignoring case)
	 * 
	 * @return the path to the node or null if not found
	 */
	public static TreePath selectInArbol(String uri, Object node, TreeModel model, TreePath path) {
		// Every node in the tree must be an OntResource. The search is depth-first pre-order, and
		// the first match is returned.
		OntResource r = (OntResource) node;

		if (r.getURI().equalsIgnoreCase(uri)) {
			return path;
		}

		int childs = model.getChildCount(node);
		for (int i = 0; i < childs; i++) {
			Object child = model.getChild(node, i);
			// The returned path runs from the starting path down to the match, so the root path
			// passed in must end at node.
			TreePath p = selectInArbol(uri, child, model, path.pathByAddingChild(child));
			if (p != null)
				return p;
		}

		return null;
	}

}
