/*
 * Deletes the rule selected in the main table after three gates: a row must be selected, the rule
 * must not be imported, and the user must confirm.
 */
package org.melsanor.ore.action.rule;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import org.melsanor.ore.data.Rule;
import org.melsanor.ore.data.RuleCollection;
import org.melsanor.ore.gui.MainForm;

/**
 * Removes the currently selected rule in the MainForm's RuleCollection table.
 * 
 */
public class RemoveRuleAction implements ActionListener {

	@Override
	public void actionPerformed(ActionEvent e) {
		int row = MainForm.getMainForm().getTableRules().getSelectedRow();
		if (row == -1) {
			JOptionPane.showMessageDialog(MainForm.getMainForm().getMainPanel(), "The rule need to be selected before do it");
			return;
		}
		// Column 1 holds the Rule object. It is removed below by object, not by row index.
		Rule rule = (Rule) MainForm.getMainForm().getTableRules().getValueAt(row, 1);
		
		// Imported rules are refused before the confirmation dialog appears.
		if (rule.getImported()) {
			JOptionPane.showMessageDialog(MainForm.getMainForm().getMainPanel(), "An imported rule can not be deleted.");
			return;
		}

		// The selection is cleared after removal so it no longer points at the
		// removed row.
		if (JOptionPane.YES_OPTION == JOptionPane.showConfirmDialog(MainForm.getMainForm().getMainPanel(), "Are you sure to delete the selected rule?",
				"Delete Selected Rule", JOptionPane.YES_NO_OPTION)) {
			RuleCollection.getRuleCollection().getRules().remove(rule);
			MainForm.getMainForm().getTableRules().clearSelection();
			// Redraws the table so the removed row disappears.
			MainForm.getMainForm().getTableRules().updateUI();
		}
	}

}
