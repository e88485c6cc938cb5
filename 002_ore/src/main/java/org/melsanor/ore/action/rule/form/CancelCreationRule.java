/*
 * Hides the rule dialog without adding the form's rule to the rule collection, unlike the commit
 * action.
 */
package org.melsanor.ore.action.rule.form;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.melsanor.ore.gui.RuleForm;

public class CancelCreationRule implements ActionListener {
	RuleForm ruleForm;

	public CancelCreationRule(RuleForm ruleForm) {
		this.ruleForm = ruleForm;
	}

	public void actionPerformed(ActionEvent e) {
		ruleForm.getDialog().setVisible(false);
	}
}
