/*
 * Turns what the three step editors hold into a new term and appends it to the collection given to
 * the constructor. It takes each step's component 0 only when it is a JPanel, refuses imported
 * rules, and requires all three steps unless the subject is a built-in. It then clones each
 * selected combo item as a template and fills the clone from its panel. Once every clone passes
 * isValid, the editors go back to their step labels, the term is registered with the shared
 * VariableCollection and appended, and the information area and tables are refreshed.
 */
package org.melsanor.ore.action.rule.form;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import org.melsanor.ore.action.rule.ResetActionListener;
import org.melsanor.ore.data.Term;
import org.melsanor.ore.data.VariableCollection;
import org.melsanor.ore.data.term.BuiltInTermItem;
import org.melsanor.ore.data.term.TermItem;
import org.melsanor.ore.data.term.VariableTermItem;
import org.melsanor.ore.gui.RuleForm;
import org.melsanor.ore.gui.item.builtin.BuiltInPanel;
import org.melsanor.ore.gui.item.variable.Variable;
import org.melsanor.ore.util.Behavior;

public class AddToConsecuentOrAntecedentAction implements ActionListener {
	RuleForm ruleForm;

	/**
	 * Appended to on each successful add; which side of the rule it belongs to depends on the
	 * caller, so one class serves both sides.
	 */
	Collection<Term> consecuentOrAnteceden;

	public AddToConsecuentOrAntecedentAction(RuleForm ruleForm,
			Collection<Term> consecuentOrAnteceden) {
		super();
		this.ruleForm = ruleForm;
		this.consecuentOrAnteceden = consecuentOrAnteceden;
	}

	public void actionPerformed(ActionEvent e) {
		JPanel sujectPanel = null, objectPanel = null, propertyPanel = null;
		// A step that shows only its instruction label has a JLabel as component 0, so its
		// reference stays null and counts as not set below.
		if (ruleForm.getSujectPanel().getComponentCount() > 0
				&& ruleForm.getSujectPanel().getComponent(0) instanceof JPanel) {
			sujectPanel = (JPanel) ruleForm.getSujectPanel().getComponent(0);
		}
		if (ruleForm.getObjectPanel().getComponentCount() > 0
				&& ruleForm.getObjectPanel().getComponent(0) instanceof JPanel) {
			objectPanel = (JPanel) ruleForm.getObjectPanel().getComponent(0);
		}
		if (ruleForm.getPredicatePanel().getComponentCount() > 0
				&& ruleForm.getPredicatePanel().getComponent(0) instanceof JPanel) {
			propertyPanel = (JPanel) ruleForm.getPredicatePanel()
					.getComponent(0);
		}

		// Imported rules are read-only
		if (ruleForm.getRule().getImported()) {
			JOptionPane.showMessageDialog(ruleForm.getMainPanel(),
					"An imported rule can't be modified");
			return;
		}

		// COMPROBACIONES DE VALIDACION
		if (sujectPanel == null
				|| ((sujectPanel == null || propertyPanel == null || objectPanel == null) && !(sujectPanel instanceof BuiltInPanel))) {
			// Reached when the subject panel is missing, or when the predicate or object panel is
			// missing and the subject panel is not a BuiltInPanel; a built-in subject on its own
			// is enough.
			JOptionPane.showMessageDialog(ruleForm.getMainPanel(),
					"Error any of Argument/Predicade not has been stablished");
			return;
		}

		TermItem subject = null;
		// The combo's selected item serves as a template: its clone, not the item itself, is
		// filled from the panel and stored. An index of -1 leaves the term null.
		if (ruleForm.getSubjectComboBox().getSelectedIndex() != -1) {
			TermItem molde = (TermItem) ruleForm.getSubjectComboBox()
					.getSelectedItem();
			subject = (TermItem) molde.clone();
			subject.fillDataFromInputPanel(sujectPanel);
		}

		TermItem object = null;
		if (ruleForm.getObjectComboBox().getSelectedIndex() != -1) {
			TermItem model = (TermItem) ruleForm.getObjectComboBox()
					.getSelectedItem();
			object = (TermItem) model.clone();
			object.fillDataFromInputPanel(objectPanel);
		}
		TermItem property = null;
		if (ruleForm.getPredicateComboBox().getSelectedIndex() != -1) {
			TermItem model = (TermItem) ruleForm.getPredicateComboBox()
					.getSelectedItem();
			property = (TermItem) model.clone();
			property.fillDataFromInputPanel(propertyPanel);
		}

		// COMPROBACIONES DE VALIDACION
		if (subject == null
				|| ((subject == null || property == null || object == null) && !(subject instanceof BuiltInTermItem))) {
			// The same rule as the panel check, now applied to the built items: with a
			// BuiltInTermItem subject, a null predicate and object are accepted and stored as
			// null.
			JOptionPane.showMessageDialog(ruleForm.getMainPanel(),
					"Error any of Argument/Predicade not has been selected");
			return;
		}

		if (!subject.isValid()) { // VALIDACION
			JOptionPane.showMessageDialog(ruleForm.getMainPanel(),
					"Error there are an error in the suject");
			return;
		}
		// The null checks let a built-in term skip validation of the parts it does not have.
		if (property != null && !property.isValid()) { // VALIDACION
			JOptionPane.showMessageDialog(ruleForm.getMainPanel(),
					"Error there are an error in the predicate");
			return;
		}
		if (object != null && !object.isValid()) { // VALIDACION
			JOptionPane.showMessageDialog(ruleForm.getMainPanel(),
					"Error there are an error in the object");
			return;
		}

		// The editors are reset only after every check passes, so a rejected add leaves the user's
		// entries in place to correct.
		ruleForm.getSubjectComboBox().setSelectedIndex(-1);
		ruleForm.getObjectComboBox().setSelectedIndex(-1);
		ruleForm.getPredicateComboBox().setSelectedIndex(-1);

		// Each step panel goes back to its instruction label, which is why the next add finds a
		// JLabel rather than a JPanel at component 0 until a kind is chosen again.
		ruleForm.getSujectPanel().removeAll();
		ruleForm.getPredicatePanel().removeAll();
		ruleForm.getObjectPanel().removeAll();
		ruleForm
				.getSujectPanel()
				.add(
						new JLabel(
								"<html><b>Step 1.<br> Choose a subject or<br> drag any item</b></html>"));

		ruleForm
				.getPredicatePanel()
				.add(
						new JLabel(
								"<html><b>Step 2.<br> Choose a predicate or<br> drag any item</b></html>"));
		ruleForm
				.getObjectPanel()
				.add(
						new JLabel(
								"<html><b>Step 3.<br> Choose an object or<br> drag any item</b></html>"));

		ruleForm.getAntecedentTable().clearSelection();
		ruleForm.getConsecuentTable().clearSelection();

		// validate and doLayout lay out the swapped panels, and update repaints the dialog at once
		// with its current Graphics.
		ruleForm.getDialog().validate();
		ruleForm.getDialog().doLayout();
		ruleForm.getDialog().update(ruleForm.getDialog().getGraphics());

		// The term is assembled after the form is reset, from the subject, predicate and object
		// already cloned and filled above.
		Term term = new Term();
		term.setSuject(subject);
		term.setObject(object);
		term.setPredicate(property);

		// The term goes into the shared VariableCollection before the variable list refreshes, so
		// the refresh shows the collection with this term added.
		VariableCollection vc = VariableCollection.getVariableCollection();
		vc.addVar(term);

		// ACTUALIZAMOS LA VISTA
		ruleForm.getVariableList().updateUI();
		consecuentOrAnteceden.add(term);
		/* ACTUALIZAMOS EL AREA DE INFORMACION */
		if (ruleForm.getVariableList().getSelectedValue() != null) {
			ruleForm.getInformationArea().setText(
					VariableTermItem.toInformation((Variable) ruleForm
							.getVariableList().getSelectedValue()));
			ruleForm.getInformationArea().updateUI();

		}
		// In basic mode the reset listener is also run directly, with a null event, after the term
		// is stored.
		if (Behavior.isBasicMode()) {
			new ResetActionListener(ruleForm).actionPerformed(null);
		}
		ruleForm.getAntecedentTable().updateUI();
		ruleForm.getConsecuentTable().updateUI();

	}
}
