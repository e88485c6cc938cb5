/*
 * Commits step 2 of a basic-mode rule. It validates the predicate input and enables the object
 * controls. It then swaps the object combo's model for the list that fits the predicate kind,
 * carrying over an individual the user had already entered.
 */
package org.melsanor.ore.action.rule;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

import org.melsanor.ore.data.term.DataPropertyTermItem;
import org.melsanor.ore.data.term.IndividualTermItem;
import org.melsanor.ore.data.term.ObjectPropertyTermItem;
import org.melsanor.ore.data.term.RDFTypeItem;
import org.melsanor.ore.data.term.TermItem;
import org.melsanor.ore.gui.RuleForm;
import org.melsanor.ore.gui.rule.TermItemComboModel;
import org.melsanor.ore.util.Behavior;
import org.melsanor.ore.util.ListFactory;

/**
 * Represents the next step of the rule creation after an intermediate (predicate) commit.
 * 
 */
public class ToObjectAction implements ActionListener {

	/**
	 * The form this action reads and updates. It is set once in the constructor.
	 */
	RuleForm ruleForm;

	public ToObjectAction(RuleForm ruleForm) {
		this.ruleForm = ruleForm;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Outside basic mode this does nothing, because ResetActionListener has already enabled
		// the object controls.
		if (!Behavior.isBasicMode()) {
			return;
		}
		// Until a predicate input panel is chosen, component 0 is the step label added by
		// ResetActionListener.
		if (!(ruleForm.getPredicatePanel().getComponent(0) instanceof JPanel)) {
			JOptionPane.showMessageDialog(ruleForm.getDialog(),
					"You have to complete correctly the step number 2.");
			return;
		}
		TermItem ti = (TermItem) ruleForm.getPredicateComboBox().getSelectedItem();
		// Copies the typed values into the term item so that isValid checks the user's input.
		ti.fillDataFromInputPanel((JPanel) ruleForm.getPredicatePanel().getComponent(0));
		if (!ti.isValid()) {
			JOptionPane.showMessageDialog(ruleForm.getDialog(),
					"You have to complete correctly the step number 2.");
			return;
		}
		
		ruleForm.getObjectComboBox().setEnabled(true);
		ruleForm.getObjectPanel().setEnabled(true);
		
		// Saved before the model is replaced, and only when an object property is paired with an
		// individual object. The new model discards the current selection and its panel.
		JPanel individualPanel = null;
		int individualIndex = -1;
		if (ruleForm.getPredicateComboBox().getSelectedItem() instanceof ObjectPropertyTermItem && 
				ruleForm.getObjectComboBox().getSelectedItem() instanceof IndividualTermItem) {
			individualIndex = ruleForm.getObjectComboBox().getSelectedIndex();
			individualPanel = (JPanel) ruleForm.getObjectPanel().getComponent(0);
		}
		
		// Picks the object list by predicate class: a DataPropertyTermItem gets the data-property
		// list, and so on. If no branch matches, the current model is kept.
		if (Behavior.isBasicMode() && ruleForm.getPredicateComboBox().getSelectedItem() instanceof DataPropertyTermItem) {
			ruleForm.getObjectComboBox().setModel(new TermItemComboModel(ListFactory.getPossibleTypesOfObjectTermItemIfDataProperty()));
		}else if (Behavior.isBasicMode() && ruleForm.getPredicateComboBox().getSelectedItem() instanceof ObjectPropertyTermItem) {
			ruleForm.getObjectComboBox().setModel(new TermItemComboModel(ListFactory.getPossibleTypesOfObjectTermItemIfObjectProperty()));
		}else if (Behavior.isBasicMode() && ruleForm.getPredicateComboBox().getSelectedItem() instanceof RDFTypeItem) {
			ruleForm.getObjectComboBox().setModel(new TermItemComboModel(ListFactory.getPossibleTypesOfObjectTermItemIfType()));
		}
		
		// Selects the saved index in the new model and fills that item from the saved panel, so
		// the individual's data is kept. Clearing first makes this a change from no selection.
		if (individualIndex != -1) {
			ruleForm.getObjectComboBox().setSelectedIndex(-1);
			ruleForm.getObjectComboBox().updateUI();
			ruleForm.getObjectComboBox().setSelectedIndex(individualIndex);
			TermItem tiObject = (TermItem) ruleForm.getObjectComboBox().getSelectedItem();
			tiObject.fillDataFromInputPanel(individualPanel);
			ruleForm.getObjectComboBox().updateUI();
		}
	}
}
