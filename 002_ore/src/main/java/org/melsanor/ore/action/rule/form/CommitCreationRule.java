/*
 * Stores the form's rule when the user confirms the dialog. A blank or whitespace-only name is
 * refused; otherwise the typed name, untrimmed, is set on the rule before isValid runs, and an
 * invalid rule is refused as well. An empty consequent only warns. The rule is then appended to
 * the shared RuleCollection and the dialog is hidden.
 */
package org.melsanor.ore.action.rule.form;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import org.melsanor.ore.data.Rule;
import org.melsanor.ore.data.RuleCollection;
import org.melsanor.ore.gui.MainForm;
import org.melsanor.ore.gui.RuleForm;

public class CommitCreationRule implements ActionListener {
	RuleForm ruleForm;

	public CommitCreationRule(RuleForm ruleForm) {
		this.ruleForm = ruleForm;
	}

	public void actionPerformed(ActionEvent e) {
		if (getRuleForm().getRuleNameField().getText().trim().equals("")) {
			JOptionPane.showMessageDialog(ruleForm.getDialog(),
					"Error. The rule doesn't have a name!");
			return;
		}
		getRuleForm().getRule().setRuleName(
				getRuleForm().getRuleNameField().getText());

		if (!getRuleForm().getRule().isValid()) { // VALIDACION
			JOptionPane
					.showMessageDialog(MainForm.getMainForm().getVentana(),
							"Error there are an error in the rule. (missing value or imported rule)");
			return;
		}
		if (getRuleForm().getRule().getConsecuents().size() == 0) {
			JOptionPane.showMessageDialog(ruleForm.getDialog(),
					"Warning. There are not any term in the rule's consecuent!");
		}
		Rule rule = ruleForm.getRule();
		RuleCollection.getRuleCollection().getRules().add(rule);
		ruleForm.getDialog().setVisible(false);

		// Selects the last row of the main rules table, on the premise that the new rule shows as
		// the final row; with five rows, index 4 is selected.
		int rowIndex = MainForm.getMainForm().getTableRules().getRowCount();
		MainForm.getMainForm().getTableRules().changeSelection(rowIndex - 1, 0,
				false, false);
		MainForm.getMainForm().updateUI();

	}

	public RuleForm getRuleForm() {
		return ruleForm;
	}

	public void setRuleForm(RuleForm ruleForm) {
		this.ruleForm = ruleForm;
	}

}
