/*
 * Returns the rule dialog's term editor to its starting state when Escape is typed. The subject,
 * predicate and object choices are cleared, their panels get back the step hints, and no
 * antecedent or consequent stays selected.
 */
package org.melsanor.ore.action.rule.form;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JLabel;

import org.melsanor.ore.gui.RuleForm;

public class ResetKeyListener extends KeyAdapter {

	RuleForm ruleForm;

	public ResetKeyListener(RuleForm ruleForm) {

		this.ruleForm = ruleForm;
	}

	public void keyTyped(KeyEvent e) {

		System.out.println("Escape");
		// Key-typed events carry no key code, only the typed character
		if (e.getKeyChar() == KeyEvent.VK_ESCAPE) {

			// Setting index -1 leaves each combo box with no selection.
			ruleForm.getSubjectComboBox().setSelectedIndex(-1);
			ruleForm.getObjectComboBox().setSelectedIndex(-1);
			ruleForm.getPredicateComboBox().setSelectedIndex(-1);

			ruleForm.getSujectPanel().removeAll();
			ruleForm.getPredicatePanel().removeAll();
			ruleForm.getObjectPanel().removeAll();

			ruleForm.getSujectPanel().add(new JLabel("<html><b>Step 1.<br> Choose a subject or<br> drag any item</b></html>"));
			ruleForm.getPredicatePanel().add(new JLabel("<html><b>Step 2.<br> Choose a predicate or<br> drag any item</b></html>"));
			ruleForm.getObjectPanel().add(new JLabel("<html><b>Step 3.<br> Choose an object or<br> drag any item</b></html>"));

			ruleForm.getAntecedentTable().clearSelection();
			ruleForm.getConsecuentTable().clearSelection();

			// The panels were emptied and refilled, so the dialog is laid out and painted again at
			// once to show the new labels.
			ruleForm.getDialog().validate();
			ruleForm.getDialog().doLayout();
			ruleForm.getDialog().update(ruleForm.getDialog().getGraphics());

			ruleForm.getAntecedentTable().updateUI();
			ruleForm.getConsecuentTable().updateUI();
		}
	}
}
