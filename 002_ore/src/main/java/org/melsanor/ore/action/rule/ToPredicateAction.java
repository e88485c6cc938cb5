/*
 * Commits step 1 of a basic-mode rule. It checks that the subject panel holds a filled-in, valid
 * input. It then reselects certain predicate kinds and enables the predicate controls and the
 * to-object button.
 */
package org.melsanor.ore.action.rule;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

import org.melsanor.ore.data.term.DataPropertyTermItem;
import org.melsanor.ore.data.term.ObjectPropertyTermItem;
import org.melsanor.ore.data.term.TermItem;
import org.melsanor.ore.data.term.VariableTermItem;
import org.melsanor.ore.gui.RuleForm;
import org.melsanor.ore.util.Behavior;

/**
 * Represents the next step of the rule creation after an intermediate (subject) commit.
 * 
 */
public class ToPredicateAction implements ActionListener {

	RuleForm ruleForm;

	public ToPredicateAction(RuleForm ruleForm) {
		this.ruleForm = ruleForm;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (!Behavior.isBasicMode()) {
			return;
		}
		// Component 0 stays the ResetActionListener step label until a subject input panel
		// replaces it.
		if (!(ruleForm.getSujectPanel().getComponent(0) instanceof JPanel)) {
			JOptionPane.showMessageDialog(ruleForm.getDialog(), "You have to complete correctly the step number 1.");
			return;
		}
		TermItem ti = (TermItem) ruleForm.getSubjectComboBox().getSelectedItem();
		// Loads the typed subject values into the term item before isValid checks them.
		ti.fillDataFromInputPanel((JPanel) ruleForm.getSujectPanel().getComponent(0));
		if (!ti.isValid()) {
			JOptionPane.showMessageDialog(ruleForm.getDialog(), "You have to complete correctly the step number 1.");
			return;
		}
		TermItem ti2 = (TermItem) ruleForm.getPredicateComboBox().getSelectedItem();
		// For these three predicate kinds, the item is cleared and then selected again. The combo
		// therefore sees a change from no selection back to the same item, which selecting the
		// item again directly would not produce.
		if (ti2 instanceof DataPropertyTermItem || ti2 instanceof ObjectPropertyTermItem || ti2 instanceof VariableTermItem) {
			ruleForm.getPredicateComboBox().setSelectedIndex(-1);
			ruleForm.getPredicateComboBox().updateUI();
			ruleForm.getPredicateComboBox().setSelectedItem(ti2);
			ruleForm.getPredicateComboBox().updateUI();
		}
		// Step 2 becomes editable only after step 1 passes, and the to-object button opens step 3.
		ruleForm.getPredicateComboBox().setEnabled(true);
		ruleForm.getPredicatePanel().setEnabled(true);
		ruleForm.getToObjectButton().setEnabled(true);
	}
}
