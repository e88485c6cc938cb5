/*
 * Copies the edits made in a rule dialog back onto the rule the dialog was opened for. It refuses
 * a blank name or an invalid rule, warns but goes on when there are no consequents, writes the
 * name field onto the edited rule and has the original import it. It then hides the dialog and
 * refreshes the main form.
 */
package org.melsanor.ore.action.rule.form;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import org.melsanor.ore.data.Rule;
import org.melsanor.ore.gui.MainForm;
import org.melsanor.ore.gui.RuleForm;

public class CommitModificationRule implements ActionListener {

	RuleForm ruleForm;

	public CommitModificationRule(RuleForm ruleForm) {

		this.ruleForm = ruleForm;
	}

	public void actionPerformed(ActionEvent e) {

		// A blank name is refused, as on creation.
		if (getRuleForm().getRuleNameField().getText().trim().equals("")) {

			JOptionPane.showMessageDialog(ruleForm.getDialog(), "Error. The rule doesn't have a name!");
			return;
		}

		// First, the current rule shown in the form gui must be validated

		if (!getRuleForm().getRule().isValid()) {

			JOptionPane.showMessageDialog(MainForm.getMainForm().getVentana(), "Error" + " there are an error in the rule. (missing value or imported rule)");
			return;
		}
		else if (getRuleForm().getRule().getConsecuents().size() == 0) {

			// An empty consequent list only raises a warning; there is no return, so the commit
			// still goes ahead.
			JOptionPane.showMessageDialog(ruleForm.getDialog(),
					"Warning" + ". There are not any term in the rule's consecuent!");
		}

		// Take the modified rule shown in the dialog
		Rule newRule = getRuleForm().getRule();
		// ...and the original rule
		Rule oldRule = getRuleForm().getOriginalRule();

		// The name is set before the import, so it is already in place when the original imports
		// the edited rule.
		newRule.setRuleName(getRuleForm().getRuleNameField().getText());

		try {
			oldRule.importRule(newRule);
		}
		catch (CloneNotSupportedException e1) {

			JOptionPane.showMessageDialog(MainForm.getMainForm().getVentana(), "The rule cannot be cloned. You can't modify it");
		}
		// This line runs even when the import fails, so the dialog closes in both cases.
		ruleForm.getDialog().setVisible(false);
		MainForm.getMainForm().updateUI();
	}

	public RuleForm getRuleForm() {

		return ruleForm;
	}

	public void setRuleForm(RuleForm ruleForm) {

		this.ruleForm = ruleForm;
	}
}
