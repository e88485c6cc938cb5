/*
 * Loads a clicked consequent row into the rule form's subject, predicate and object editors. When
 * a row is selected, basic mode first disables the predicate and object controls and gives all
 * three combos fresh models of their possible kinds. The antecedent selection is then cleared, and
 * the three terms are read from columns 0 to 2, each selected in its combo and used to fill
 * component 0 of its step panel. The filled panels are not refreshed one by one; the closing
 * refresh of every panel, combo and table repaints them.
 */
package org.melsanor.ore.action.rule.antecedentsConsequents;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;

import org.melsanor.ore.data.term.TermItem;
import org.melsanor.ore.gui.RuleForm;
import org.melsanor.ore.gui.rule.TermItemComboModel;
import org.melsanor.ore.util.Behavior;
import org.melsanor.ore.util.ListFactory;
import org.melsanor.ore.util.Util;

/**
 * Works like AntecedentMouseListener on the consequent table.
 */
public class ConsequentMouseListener extends MouseAdapter {
	/**
	 * Each click reads the row from the consequent table's selection, not from the event's
	 * position.
	 */
	RuleForm ruleForm;

	public ConsequentMouseListener(RuleForm rf) {
		super();
		this.ruleForm = rf;
	}

	public void mouseClicked(MouseEvent e) {
		// A click that leaves no row selected has nothing to load.
		if (ruleForm.getConsecuentTable().getSelectedRow() == -1)
			return;
		if (Behavior.isBasicMode()) {
			ruleForm.getPredicateComboBox().setEnabled(false);
			ruleForm.getObjectComboBox().setEnabled(false);
			ruleForm.getToObjectButton().setEnabled(false);
			ruleForm.getPredicatePanel().setEnabled(false);
			ruleForm.getObjectPanel().setEnabled(false);
			ruleForm.getSubjectComboBox().setModel(
					new TermItemComboModel(ListFactory
							.getPossibleTypesOfSujectTermItem()));
			ruleForm.getObjectComboBox().setModel(
					new TermItemComboModel(ListFactory
							.getPossibleTypesOfObjectTermItem()));
			ruleForm.getPredicateComboBox().setModel(
					new TermItemComboModel(ListFactory
							.getPossibleTypesOfPredicateTermItem()));
		}
		// Clearing the antecedent selection keeps both tables from showing a selected row at once,
		// so the editors reflect only the consequent row loaded below.
		ruleForm.getAntecedentTable().clearSelection();
		int row = ruleForm.getConsecuentTable().getSelectedRow();
		TermItem suject = (TermItem) ruleForm.getConsecuentTable().getValueAt(
				row, 0);
		// Setting the index fires the subject combo's item listeners; when the index is not -1,
		// component 0 of the subject panel must then be a JPanel, since it is cast and filled
		// without a check.
		ruleForm.getSubjectComboBox().setSelectedIndex(
				Util.getTermIndex(suject, ruleForm.getSubjectComboBox()));
		// A kind left out of the combo list gets index -1, and then the step panel does not hold
		// that kind's input panel.
		if (ruleForm.getSubjectComboBox().getSelectedIndex() != -1) {
			suject.fillInputPanelFromData((JPanel) ruleForm.getSujectPanel()
					.getComponent(0));
		}
		TermItem predicate = (TermItem) ruleForm.getConsecuentTable()
				.getValueAt(row, 1);
		// A null predicate, which the add action stores for a built-in subject, skips both the
		// predicate and object columns.
		if (predicate != null) {
			ruleForm.getPredicateComboBox().setSelectedIndex(
					Util.getTermIndex(predicate, ruleForm
							.getPredicateComboBox()));
			if (ruleForm.getPredicateComboBox().getSelectedIndex() != -1) {
				predicate.fillInputPanelFromData((JPanel) ruleForm
						.getPredicatePanel().getComponent(0));
			}
			TermItem object = (TermItem) ruleForm.getConsecuentTable()
					.getValueAt(row, 2);
			// With no object, the object step keeps whatever it showed before the click.
			if (object != null) {
				ruleForm.getObjectComboBox().setSelectedIndex(
						Util.getTermIndex(object, ruleForm.getObjectComboBox()));
				if (ruleForm.getObjectComboBox().getSelectedIndex() != -1) {
					object.fillInputPanelFromData((JPanel) ruleForm
							.getObjectPanel().getComponent(0));
				}
			}
		}
		// One refresh of every panel, combo and table covers all branches, including rows that
		// stopped after the subject.
		ruleForm.getObjectPanel().updateUI();
		ruleForm.getSujectPanel().updateUI();
		ruleForm.getPredicatePanel().updateUI();
		ruleForm.getSubjectComboBox().updateUI();
		ruleForm.getObjectComboBox().updateUI();
		ruleForm.getPredicateComboBox().updateUI();
		ruleForm.getAntecedentTable().updateUI();
		ruleForm.getConsecuentTable().updateUI();
	}
}
