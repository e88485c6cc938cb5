/*
 * Returns a RuleForm to its starting state. It clears the subject, predicate and object choices
 * and the table selections, and puts a step label back into each term panel. It then sets which
 * controls are enabled according to the mode. In basic mode it also reloads the three combo
 * models. Finally it forces a relayout and repaint of the dialog.
 */
package org.melsanor.ore.action.rule;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;

import org.melsanor.ore.gui.RuleForm;
import org.melsanor.ore.gui.rule.TermItemComboModel;
import org.melsanor.ore.util.Behavior;
import org.melsanor.ore.util.ListFactory;

/**
 * This ActionListener resets/cleans the RuleForm inputs, i.e. clears the selected TermItems and their panels.
 * 
 */
public class ResetActionListener implements ActionListener {

	/**
	 * The form whose widgets are reset. It is set once in the constructor.
	 */
	RuleForm ruleForm;

	public ResetActionListener(RuleForm ruleForm) {
		this.ruleForm = ruleForm;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Index -1 means no item is selected.
		ruleForm.getSubjectComboBox().setSelectedIndex(-1);
		ruleForm.getObjectComboBox().setSelectedIndex(-1);
		ruleForm.getPredicateComboBox().setSelectedIndex(-1);

		// Each panel is emptied first so its label becomes component 0. ToPredicateAction and
		// ToObjectAction require a JPanel there, so these labels make them reject an unfinished
		// step.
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
		
		// Basic mode enforces the step order: predicate and object stay disabled until
		// ToPredicateAction and ToObjectAction enable them.
		if (Behavior.isBasicMode()){
			ruleForm.getPredicateComboBox().setEnabled(false);
			ruleForm.getObjectComboBox().setEnabled(false);
			ruleForm.getToObjectButton().setEnabled(false);
			ruleForm.getPredicatePanel().setEnabled(false);
			ruleForm.getObjectPanel().setEnabled(false);
			
			ruleForm.getSubjectComboBox().setModel(new TermItemComboModel(ListFactory.getPossibleTypesOfSujectTermItem()));
			ruleForm.getObjectComboBox().setModel(new TermItemComboModel(ListFactory.getPossibleTypesOfObjectTermItem()));
			ruleForm.getPredicateComboBox().setModel(new TermItemComboModel(ListFactory.getPossibleTypesOfPredicateTermItem()));
		}else{
			ruleForm.getPredicateComboBox().setEnabled(true);
			ruleForm.getObjectComboBox().setEnabled(true);
			ruleForm.getToObjectButton().setEnabled(true);
			ruleForm.getPredicatePanel().setEnabled(true);
			ruleForm.getObjectPanel().setEnabled(true);
		}
		// Validates, lays out and paints at once through the dialog's graphics, so the swapped-in
		// labels appear without waiting for a repaint.
		ruleForm.getDialog().validate();
		ruleForm.getDialog().doLayout();
		ruleForm.getDialog().update(ruleForm.getDialog().getGraphics());
		
		ruleForm.getAntecedentTable().updateUI();
		ruleForm.getConsecuentTable().updateUI();
	}
}
