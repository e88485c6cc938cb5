/*
 * Applies the term chosen in the ontology form to one slot of the rule form: subject, object or
 * predicate, picked by the form's type number. The chosen radio button decides the source: a
 * variable from a list or text field, a literal value with its datatype, or a class or individual
 * from the ontology tree. For each source the slot's combo box is set to the index of the matching
 * term item class, and the panel in that slot is then filled in. On success the ontology window is
 * hidden and the rule dialog is laid out and repainted.
 */
package org.melsanor.ore.action.ontologyForm;

import com.hp.hpl.jena.ontology.Individual;
import com.hp.hpl.jena.ontology.OntClass;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.tree.TreePath;

import org.melsanor.ore.data.term.ClassTermItem;
import org.melsanor.ore.data.term.IndividualTermItem;
import org.melsanor.ore.data.term.ValueTermItem;
import org.melsanor.ore.data.term.VariableTermItem;
import org.melsanor.ore.gui.OntologyForm;
import org.melsanor.ore.gui.RuleForm;
import org.melsanor.ore.gui.item.ontClass.ClassPanel;
import org.melsanor.ore.gui.item.value.ValuePanel;
import org.melsanor.ore.gui.item.variable.VariablePanel;
import org.melsanor.ore.util.ListFactory;

public class AcceptAction implements ActionListener {

	OntologyForm ontologyForm;

	RuleForm ruleForm;

	public AcceptAction(RuleForm ruleForm, OntologyForm ontologyForm) {
		this.ruleForm = ruleForm;
		this.ontologyForm = ontologyForm;
	}

	public void actionPerformed(ActionEvent e) {
		// At least one radio button must be selected; several branches below can run if more than
		// one is, each overwriting the slot.
		if (!ontologyForm.getVariableRadioButton().isSelected()
				&& !ontologyForm.getLiteralRadioButton().isSelected()
				&& !ontologyForm.getOntologyBrowserRadioButton().isSelected()) {
			JOptionPane.showMessageDialog(ontologyForm.getMainPanel(),
					"Error a radio button need to be selected");
			return;

		}

		if (ontologyForm.getVariableRadioButton().isSelected()) {
			// Valid when a list entry is selected or the text field holds non-blank text; the
			// field text is then used untrimmed.
			if (ontologyForm.getVariableList().getSelectedIndex() == -1
					&& ontologyForm.getVariableField().getText().trim().equals(
							"")) {
				JOptionPane.showMessageDialog(ontologyForm.getMainPanel(),
						"Error a variable need to be introduced/selected");
				return;
			} else {
				String var = null;
				VariableTermItem item = new VariableTermItem();
				// The combo is set before the panel is fetched, and the cast to VariablePanel
				// assumes the slot's first child is then a variable panel.
				int index = this.getIndexOf(ontologyForm.getType(), item);
				JComboBox box = this.getComboBox(ontologyForm.getType());
				box.setSelectedIndex(index);
				// A list selection wins over the text field; the second branch runs only when
				// nothing in the list is selected.
				if (ontologyForm.getVariableList().getSelectedIndex() != -1) {
					var = (String) ontologyForm.getVariableList()
							.getSelectedItem();
					VariablePanel variablePanel = (VariablePanel) this
							.getPanel(ruleForm, ontologyForm.getType());
					variablePanel.getVariableCombo().setSelectedItem(var);
					variablePanel.getVariableCombo().updateUI();
				}
				if (ontologyForm.getVariableList().getSelectedIndex() == -1) {
					var = ontologyForm.getVariableField().getText();
					VariablePanel variablePanel = (VariablePanel) this
							.getPanel(ruleForm, ontologyForm.getType());
					variablePanel.getVariableCombo().setSelectedItem(var);
					variablePanel.getVariableCombo().updateUI();
				}

			}

		}
		if (ontologyForm.getLiteralRadioButton().isSelected()) {
			if (ontologyForm.getValueField().getText().trim().equals("")) {
				JOptionPane.showMessageDialog(ontologyForm.getMainPanel(),
						"Error a value for the literal need to be selected");
				return;
			} else {
				ValueTermItem item = new ValueTermItem();
				int index = getIndexOf(ontologyForm.getType(), item);
				JComboBox box = getComboBox(ontologyForm.getType());
				box.setSelectedIndex(index);

				String value = ontologyForm.getValueField().getText();
				ValuePanel valuePanel = (ValuePanel) getPanel(ruleForm,
						ontologyForm.getType());

				valuePanel.getValue().setText(value);
				// The literal list index is reused directly as the index in the panel's type
				// combo, so both must list datatypes in the same order.
				if (ontologyForm.getLiteralList().getSelectedIndex() != -1) {
					int i = ontologyForm.getLiteralList().getSelectedIndex();

					valuePanel.getTypes().setSelectedIndex(i);
					
				}

			}
		}
		if (ontologyForm.getOntologyBrowserRadioButton().isSelected()) {
			if (ontologyForm.getOntologyTree().getSelectionPath() == null) {
				JOptionPane.showMessageDialog(ontologyForm.getMainPanel(),
						"A Class/Individual need to be selected"
								+ " in the ontology browser.");
				return;
			} else {

				Object o = ontologyForm.getOntologyTree()
						.getLastSelectedPathComponent();
				TreePath path = ontologyForm.getOntologyTree()
						.getSelectionPath();

				// Type 1 is the subject slot, which rejects classes.
				if (ontologyForm.getType() == 1 && o instanceof OntClass) {
					JOptionPane.showMessageDialog(ontologyForm.getMainPanel(),
							"A Class can't be selected for the subject.");
					return;
				}
				// A node that is neither an Individual nor an OntClass changes nothing, yet the
				// window still closes below.
				if (o instanceof Individual) {
					IndividualTermItem item = new IndividualTermItem();
					int index = getIndexOf(ontologyForm.getType(), item);
					JComboBox box = getComboBox(ontologyForm.getType());
					box.setSelectedIndex(index);
					ClassPanel classPanel = (ClassPanel) getPanel(ruleForm,
							ontologyForm.getType());
					classPanel.getListOfClass().expandPath(path);
					classPanel.getListOfClass().setSelectionPath(path);
				}
				if (o instanceof OntClass) {
					ClassTermItem item = new ClassTermItem();
					int index = getIndexOf(ontologyForm.getType(), item);
					JComboBox box = getComboBox(ontologyForm.getType());
					box.setSelectedIndex(index);
					ClassPanel classPanel = (ClassPanel) getPanel(ruleForm,
							ontologyForm.getType());
					classPanel.getListOfClass().expandPath(path);
					classPanel.getListOfClass().setSelectionPath(path);
				}
			}
		}

		// The ontology window is only hidden, not disposed, unlike CancelAction.
		ontologyForm.getVentanaPrincipal().setVisible(false);
		ontologyForm.getVentanaPrincipal().validate();
		ruleForm.getDialog().validate();
		ruleForm.getDialog().doLayout();
		ruleForm.getDialog().update(ruleForm.getDialog().getGraphics());

	}

	// type: 1 = subject, 2 = object, 3 = predicate
	public JComboBox getComboBox(int type) {
		switch (type) {
		case 1:
			return ruleForm.getSubjectComboBox();
		case 2:
			return ruleForm.getObjectComboBox();
		case 3:
			return ruleForm.getPredicateComboBox();
		default:
			return null;
		}
	}

	/**
	 * The sample instance is only used for its runtime class; an unknown type or no match yields
	 * -1, and setSelectedIndex(-1) leaves the combo with no selection.
	 */
	public <T> int getIndexOf(int type, T classType) {
		switch (type) {
		case 1:
			return getFristIndexOfType(ListFactory
					.getPossibleTypesOfSujectTermItem(), classType);
		case 2:
			return getFristIndexOfType(ListFactory.getPossibleTypesOfObjectTermItem(),
					classType);
		case 3:
			return getFristIndexOfType(ListFactory.getPossibleTypesOfPredicateTermItem(),
					classType);
		default:
			return -1;
		}
	}

	/**
	 * Matching uses the exact runtime class, so subclasses do not match; for a collection holding
	 * a ClassTermItem and then a VariableTermItem, a VariableTermItem argument returns 1.
	 */
	public <T> int getFristIndexOfType(Collection collection, T type) {
		int i = 0;
		if (type == null) {
			return -1;
		}
		for (Object object : collection) {
			if (object.getClass().equals(type.getClass())) {
				return i;
			}
			i++;
		}
		return -1;
	}

	/**
	 * Returns the first child of the slot's container, where the term editor for the chosen type
	 * sits; any type other than 1 to 3 gives null.
	 */
	public JPanel getPanel(RuleForm form, int type) {
		switch (type) {
			case 1:
				return (JPanel) form.getSujectPanel().getComponent(0);
			case 2:
				return (JPanel) form.getObjectPanel().getComponent(0);
			case 3:
				return (JPanel) form.getPredicatePanel().getComponent(0);
			default:
				return null;
		}
	}
}
