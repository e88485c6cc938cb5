/*
 * Reacts to clicks on the rule table. A double click opens the rule editor dialog for the rule
 * under the pointer. Any other click shows the selected rule's abstract SWRL text, split into the
 * main form's antecedent and consequent areas. Rules are read from column 1 of the table model.
 */
package org.melsanor.ore.gui.rulelist;

import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;

import org.melsanor.ore.data.Rule;
import org.melsanor.ore.data.XMLSerializationException;
import org.melsanor.ore.gui.MainForm;
import org.melsanor.ore.gui.RuleForm;
import org.melsanor.ore.util.Behavior;

public class RuleListMouseListener extends MouseAdapter {
	/**
	 * Table that is hit-tested on a double click; the single-click branch instead reads the main
	 * form's rules table.
	 */
	JTable table;
	RuleForm ruleForm;
	
	public RuleListMouseListener(JTable table) {
		super();
		this.table = table;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		super.mouseClicked(e);
		if (e.getClickCount() == 2) {
			int row = table.rowAtPoint(e.getPoint());
			if (row != -1) {
				Rule r = (Rule)table.getModel().getValueAt(row, 1);             
				// The new form is not kept here; the dialog shown next is whichever RuleForm
				// Behavior holds.
				new RuleForm(r);
				e.consume();
				Behavior.getRuleForm().getDialog().setVisible(true);
			}
		} else {
			int row = MainForm.getMainForm().getTableRules().getSelectedRow();
			if (row == -1) {
				return;
			}
			Rule rule = (Rule)MainForm.getMainForm().getTableRules().getValueAt(row, 1);
			String text = null;
			try {
				text = rule.toAbstractSWRL();
			} catch (XMLSerializationException e1) {
				text = "Rule can not be transformed";
			}
			// Splits at the last arrow, skipping the arrow and one space: for "A(?x) -> B(?x)" the
			// arrow is at index 6, giving "A(?x) " and, from index 9, "B(?x)".
			int arrow = text.lastIndexOf("->");
			// Text without an arrow (e.g. the error message) goes entirely to the antecedent area
			String antecedent = arrow == -1 ? text : text.substring(0, arrow);
			// Math.min keeps the start in range when the text ends right after the arrow, so "A
			// ->" yields an empty consequent.
			String consequent = arrow == -1 ? "" : text.substring(Math.min(arrow + 3, text.length()), text.length());
			MainForm.getMainForm().getAntecedentArea().setText(antecedent);
			MainForm.getMainForm().getAntecedentArea().scrollRectToVisible(new Rectangle(0, 0));
			MainForm.getMainForm().getAntecedentArea().updateUI();
			MainForm.getMainForm().getConsequentArea().setText(consequent);
			MainForm.getMainForm().getConsequentArea().scrollRectToVisible(new Rectangle(0, 0));
			MainForm.getMainForm().getConsequentArea().updateUI();
		}
	}		
}
