package org.melsanor.ore.action.rule;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JOptionPane;

import org.melsanor.ore.data.Rule;
import org.melsanor.ore.data.RuleCollection;
import org.melsanor.ore.gui.MainForm;

/**
 * Removes all rules loaded in the MainForm's RuleCollection. This remove will not be applied to those
 * rules that are flagged as imported.
 * 
 */
public class RemoveAllRulesAction implements ActionListener {

	@Override
	public void actionPerformed(ActionEvent e) {
		// No or closing the dialog leaves every rule in place.
		if (JOptionPane.YES_OPTION == JOptionPane.showConfirmDialog(MainForm.getMainForm().getMainPanel(), "Are you sure to delete all the loaded rules?", "Delete All Rules",
				JOptionPane.YES_NO_OPTION)) {
			Collection<Rule> rules = RuleCollection.getRuleCollection().getRules();
			// Matches are gathered first and removed after the loop. Removing inside the for-each
			// would throw ConcurrentModificationException. Imported rules stay.
			Collection<Rule> delete = new ArrayList<Rule>();
			for (Rule rule : rules) {
				if (!rule.getImported()) {
					delete.add(rule);
				}
			}
			rules.removeAll(delete);
			MainForm.getMainForm().getTableRules().clearSelection();
			MainForm.getMainForm().getTableRules().updateUI();
		}
	}

}
