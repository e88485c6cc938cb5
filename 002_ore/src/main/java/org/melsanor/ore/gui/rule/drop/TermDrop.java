/*
 * Drop target for one of the rule form's subject, predicate or object combos. A dropped resource
 * or variable, often given as a String URI or name, selects the matching term kind in the combo.
 * It then selects that entity in the input panel and moves the form on to the next step. A class
 * dropped on the subject combo instead fills in a whole "variable rdf:type class" term across all
 * three combos. Strings are looked up in the base model with imports first and then, in
 * Util.getIndex and fillProcess, in the variable collection.
 */
package org.melsanor.ore.gui.rule.drop;

import com.hp.hpl.jena.ontology.DatatypeProperty;
import com.hp.hpl.jena.ontology.Individual;
import com.hp.hpl.jena.ontology.ObjectProperty;
import com.hp.hpl.jena.ontology.OntClass;
import com.hp.hpl.jena.ontology.OntModel;
import com.hp.hpl.jena.ontology.OntResource;

import java.awt.HeadlessException;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDropEvent;
import java.io.IOException;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

import org.melsanor.ore.action.rule.ToObjectAction;
import org.melsanor.ore.action.rule.ToPredicateAction;
import org.melsanor.ore.data.VariableCollection;
import org.melsanor.ore.data.term.ClassTermItem;
import org.melsanor.ore.data.term.RDFTypeItem;
import org.melsanor.ore.data.term.VariableTermItem;
import org.melsanor.ore.gui.RuleForm;
import org.melsanor.ore.gui.item.dataProperty.DataPropertyPanel;
import org.melsanor.ore.gui.item.individual.IndividualPanel;
import org.melsanor.ore.gui.item.objectProperty.ObjectPropertyPanel;
import org.melsanor.ore.gui.item.ontClass.ClassPanel;
import org.melsanor.ore.gui.item.variable.Variable;
import org.melsanor.ore.gui.item.variable.VariablePanel;
import org.melsanor.ore.util.OntologyManagerStrategy;
import org.melsanor.ore.util.Util;

/**
 * DropTarget for the ruleTermsForm
 * 
 * 
 */
public class TermDrop extends DropTarget {

	/**
	 * Primary panel of object terms
	 */
	JPanel p;
	/**
	 * Comboxbox
	 */
	JComboBox cb;
	/**
	 * Rule for that is the dropTarget
	 */
	RuleForm ruleForm;

	/**
	 * Constructor
	 * 
	 * @param cb
	 *            JComboBox to be DropTarget
	 * @param p
	 *            primary Jpanel of obect terms
	 * @throws HeadlessException
	 */
	public TermDrop(JComboBox cb, JPanel p, RuleForm rf) throws HeadlessException {
		// p is the container whose first child is the input panel that fillProcess casts and
		// fills; cb is the combo this target serves.
		this.cb = cb;
		this.p = p;
		this.ruleForm = rf;

	}

	@Override
	public synchronized void drop(DropTargetDropEvent dtde) {

		// A disabled combo means earlier steps are unfinished. If the predicate combo is already
		// enabled, only step 2 is left; otherwise step 1 is still open.
		if (!cb.isEnabled()) {
			if (this.ruleForm.getPredicateComboBox().isEnabled()) {
				JOptionPane.showMessageDialog(p, "You have to complete the step number 2.");
			} else {
				JOptionPane.showMessageDialog(p, "You have to complete the step number 1.");
			}
			return;
		}

		Transferable tr = dtde.getTransferable();
		Object s = null;

		// Takes the payload of the first flavor named as a JVM-local object reference that can be
		// read. A failed read is printed and the next flavor is tried.
		for (DataFlavor d : tr.getTransferDataFlavors()) {

			if (d.getHumanPresentableName().equalsIgnoreCase("application/x-java-jvm-local-objectref")) {
				try {
					s = tr.getTransferData(d);
					break;
				} catch (UnsupportedFlavorException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

		}
		if (s != null) {
			// A class dropped on the subject has already been written into the form by
			// ifIsNewVariableCreate, so the drop event is rejected and the normal path is skipped.
			if (this.ifIsNewVariableCreate(s, cb)) {
				dtde.rejectDrop();
				return;
			}

			// -1 means the combo offers no term kind that matches the dropped object.
			int index = Util.getIndex(s, cb);
			if (index == -1) {
				JOptionPane.showMessageDialog(p, "This action is not valid!!!");
				dtde.rejectDrop();
				return;
			} else {
				dtde.acceptDrop(dtde.getDropAction());

				// The combo index is set first because fillProcess casts child 0 of p to the panel
				// of the dropped kind.
				cb.setSelectedIndex(index);
				this.fillProcess(s);

				// A drop on the subject moves the form to the predicate step, and a drop on the
				// predicate moves it to the object step. A drop on the object combo stops here.
				if (ruleForm.getSubjectComboBox().equals(this.cb)) {
					new ToPredicateAction(this.ruleForm).actionPerformed(null);
				} else if (ruleForm.getPredicateComboBox().equals(this.cb)) {
					new ToObjectAction(ruleForm).actionPerformed(null);
				}
			}
		} else {
			dtde.rejectDrop();
		}

	}

	// Cuando se suelta una clase en el sujeto, se prepara la terna variable - rdf:type - clase
	private boolean ifIsNewVariableCreate(Object o, JComboBox b) {
		// A String that names no ontology resource stays a String and so is never taken as a
		// class.
		if (o instanceof String) {
			OntModel m = OntologyManagerStrategy.getOntologyManager().getBaseModelWithImports();

			Object aux = m.getOntResource((String) o);

			if (aux != null) {
				o = aux;
			}
		}

		// Solo se aplica si es con el combo box del sujeto
		// Pellet's model also answers isClass() for properties, so properties are left out here.
		if ((o instanceof OntClass || (o instanceof OntResource && ((OntResource) o).isClass() && !((OntResource) o).isProperty())) && b.equals(ruleForm.getSubjectComboBox())) {

			String name = "";

			// Util.getTermIndex matches by exact class, so a new VariableTermItem finds the
			// variable entry. The same lookup picks the rdf:type entry in the predicate combo and
			// the class entry in the object combo.
			ruleForm.getSubjectComboBox().setSelectedIndex(Util.getTermIndex(new VariableTermItem(), ruleForm.getSubjectComboBox()));

			// Relies on child 0 of the subject container being the variable panel for the entry
			// just selected, and picks the first variable in its combo.
			VariablePanel vp = (VariablePanel) ruleForm.getSujectPanel().getComponent(0);
			vp.getVariableCombo().setSelectedIndex(0);

			ruleForm.getPredicateComboBox().setSelectedIndex(Util.getTermIndex(new RDFTypeItem(), ruleForm.getPredicateComboBox()));
			ruleForm.getObjectComboBox().setSelectedIndex(Util.getTermIndex(new ClassTermItem(), ruleForm.getObjectComboBox()));

			OntResource on = (OntResource) o;
			ClassPanel cp = (ClassPanel) ruleForm.getObjectPanel().getComponent(0);
			JTree t = cp.getListOfClass();

			// Searches the class tree depth-first for the dropped URI, ignoring case; if the URI
			// is absent, nothing is selected.
			TreePath select = Util.selectInArbol(on.getURI(), t.getModel().getRoot(), t.getModel(),
					new TreePath(t.getModel().getRoot()));

			if (select != null) {
				t.setSelectionPath(select);
				t.scrollPathToVisible(select);
			}

			// Enables the predicate and object steps at once, because all three parts are already
			// filled.
			ruleForm.getPredicateComboBox().setEnabled(true);
			ruleForm.getObjectComboBox().setEnabled(true);
			ruleForm.getToObjectButton().setEnabled(true);
			ruleForm.getPredicatePanel().setEnabled(true);
			ruleForm.getObjectPanel().setEnabled(true);
			vp.getVariableCombo().updateUI();
			return true;
		}
		return false;
	}

	private String getNameFromDialog() {
		String name = "";
		int i;
		// The default name is var followed by the current variable count, moving up until the name
		// is unused; with three variables it offers var3, or var4 if var3 exists.
		int i_start = VariableCollection.getVariableCollection().getVariables().size();

		String def = "var" + i_start;
		i = i_start;
		while (VariableCollection.getVariableCollection().getVariableByName(def) != null) {
			def = "var" + i;
			i++;
		}

		while (true) {
			// Cancelling returns an empty string. A blank or already used name shows a message and
			// asks again.
			name = JOptionPane.showInputDialog("Variable's name input", def);
			if (name == null)
				return "";
			if (name.trim().isEmpty() || VariableCollection.getVariableCollection().getVariableByName(name) != null)
				JOptionPane.showMessageDialog(null, "The variable's name already exits");
			else
				return name;
		}

	}

	/**
	 * MOdify the contents of a panel based on an object that can be used by a jpanel of our application
	 * 
	 * @param o
	 *            Object
	 */
	protected void fillProcess(Object o) {

		String uri = null;
		if (o instanceof String) {
			uri = (String) o;

			OntModel m = OntologyManagerStrategy.getOntologyManager().getBaseModelWithImports();

			Object aux = m.getOntResource((String) o);

			if (aux != null) {
				o = aux;
			} else {
				o = VariableCollection.getVariableCollection().getVariableByName((String) o);
			}

		}

		// Each kind below is a separate if that casts child 0 of p to the matching panel and
		// selects the entity in that panel.
		if (o instanceof Variable) {
			VariablePanel vp = (VariablePanel) p.getComponent(0);
			Variable v = (Variable) o;
			vp.getVariableCombo().setSelectedItem(v);
			vp.getVariableCombo().updateUI();
		}

		if (o instanceof OntClass || (o instanceof OntResource && ((OntResource) o).isClass() && !((OntResource) o).isProperty())) {
			OntResource on = (OntResource) o;
			uri = on.getURI();
			ClassPanel cp = (ClassPanel) p.getComponent(0);
			JTree t = cp.getListOfClass();

			TreePath select = Util.selectInArbol(uri, t.getModel().getRoot(), t.getModel(),
					new TreePath(t.getModel().getRoot()));

			if (select != null) {
				t.setSelectionPath(select);
				t.scrollPathToVisible(select);
			}

		}

		if (o instanceof ObjectProperty || (o instanceof OntResource && ((OntResource) o).isObjectProperty())) {
			OntResource on = (OntResource) o;
			uri = on.getURI();
			ObjectPropertyPanel opp = (ObjectPropertyPanel) p.getComponent(0);
			JTree t = opp.getListOfObjectProperty();

			TreePath select = Util.selectInArbol(uri, t.getModel().getRoot(), t.getModel(),
					new TreePath(t.getModel().getRoot()));

			if (select != null) {
				t.setSelectionPath(select);
				t.scrollPathToVisible(select);
			}

		}

		if (o instanceof Individual || (o instanceof org.mindswap.pellet.Individual)
				|| (o instanceof OntResource && ((OntResource) o).isIndividual())) {
			OntResource on = (OntResource) o;
			uri = on.getURI();
			IndividualPanel ip = (IndividualPanel) p.getComponent(0);
			JTree t = ip.getListOfIndividual();

			TreePath select = Util.selectInArbol(uri, t.getModel().getRoot(), t.getModel(),
					new TreePath(t.getModel().getRoot()));

			if (select != null) {
				// Only for individuals are selected paths set to expand and an expansion event
				// fired before selecting, so the chosen node's ancestors are opened.
				t.setScrollsOnExpand(true);
				t.setExpandsSelectedPaths(true);
				t.fireTreeExpanded(select);

				t.setSelectionPath(select);
				t.scrollPathToVisible(select);
			}

		}

		if (o instanceof DatatypeProperty || (o instanceof OntResource && ((OntResource) o).isDatatypeProperty())) {
			OntResource on = (OntResource) o;
			uri = on.getURI();
			DataPropertyPanel dp = (DataPropertyPanel) p.getComponent(0);
			JTree t = dp.getListOfDataProperties();

			TreePath select = Util.selectInArbol(uri, t.getModel().getRoot(), t.getModel(),
					new TreePath(t.getModel().getRoot()));

			if (select != null) {
				t.setSelectionPath(select);
				t.scrollPathToVisible(select);
			}

		}
	}
}
