/*
 * Opens a RuleForm for the rule selected in the main table and registers it with Behavior as the
 * current rule form. The wait cursor is shown only while this runs.
 */
package org.melsanor.ore.action.rule;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import org.melsanor.ore.data.Rule;
import org.melsanor.ore.gui.MainForm;
import org.melsanor.ore.gui.RuleForm;
import org.melsanor.ore.util.Behavior;

/**
 * Edit the selected rule. If we request to edit a rule, a RuleForm dialog will raise
 * showing the selected rule.
 * 
 */
public class EditRuleAction implements ActionListener {

	@Override
	public void actionPerformed(ActionEvent e) {
		MainForm.getMainForm().getVentana().setCursor(new Cursor(Cursor.WAIT_CURSOR));
		int row = MainForm.getMainForm().getTableRules().getSelectedRow();
		if (row == -1) {
			JOptionPane.showMessageDialog(MainForm.getMainForm().getMainPanel(), "The rule needs to be selected before do it");
		} else {
			// Column 1 of the rules table holds the Rule object itself, so the cell is cast
			// directly.
			Rule rule = (Rule) MainForm.getMainForm().getTableRules().getValueAt(row, 1);
			
			RuleForm ruleForm = new RuleForm(rule);
			Behavior.setRuleForm(ruleForm);
			ruleForm.getDialog().setVisible(true);
		}
		// Restored on both branches, including when nothing was selected.
		MainForm.getMainForm().getVentana().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

	}

}
