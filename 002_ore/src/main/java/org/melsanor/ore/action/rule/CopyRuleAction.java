package org.melsanor.ore.action.rule;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import org.melsanor.ore.data.Rule;
import org.melsanor.ore.data.RuleCollection;
import org.melsanor.ore.gui.MainForm;

/**
 * Make a copy of the selected rule. If we request a rule to be copied, a pop-up dialog will raise in order
 * to input the new rule's name.
 * 
 */
public class CopyRuleAction implements ActionListener {

	@Override
	public void actionPerformed(ActionEvent e) {
		int row = MainForm.getMainForm().getTableRules().getSelectedRow();
		if (row == -1) {
			JOptionPane.showMessageDialog(MainForm.getMainForm().getMainPanel(), "The rule need to be selected before do it");
			return;
		}
		// Column 1 of the rules table holds the Rule object itself.
		Rule rule = (Rule) MainForm.getMainForm().getTableRules().getValueAt(row, 1);
		
		try {
			Rule copy = (Rule) rule.clone();
			String name = "";
			int i_start = MainForm.getMainForm().getTableRules().getRowCount();
			String def = "Rule" + i_start;
			int i = i_start;
			
			// Find default name for new rule
			while (RuleCollection.getRuleCollection().getRuleByName(def) != null) {
				def = "Rule" + i;
				i++;
			}
			// Ask until a non-blank, unused name is given. Cancel returns null and abandons the
			// copy.
			while (true) {
				name = JOptionPane.showInputDialog("Rule's name input", def);
				if (name == null) {
					return; // Cancel action. Do not copy at all
				} else {
					if (!name.trim().isEmpty() && RuleCollection.getRuleCollection().getRuleByName(name) == null) {
						break; // Either an empty or a repeated name is not allowed
					} else {
						JOptionPane.showMessageDialog(null, "The rule's name already exits");
						continue;
					}
				}
			}
			// The copy is always enabled and never marked imported, whatever the source rule was.
			copy.setRuleName(name);
			copy.setEnabled(true);
			copy.setImported(false);
			RuleCollection.getRuleCollection().getRules().add(copy);
			// The copy was appended, so after the add the last row is selected.
			int rowIndex = MainForm.getMainForm().getTableRules().getRowCount();
			MainForm.getMainForm().getTableRules().changeSelection(rowIndex - 1, 0, false, false);
			MainForm.getMainForm().updateUI();
		} catch (CloneNotSupportedException e1) {
			JOptionPane.showMessageDialog(null, "The rule cannot be cloned", "alert", JOptionPane.ERROR_MESSAGE);
		}
	}

}
