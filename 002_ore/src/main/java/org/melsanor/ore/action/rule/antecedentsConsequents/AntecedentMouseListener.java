/*
 * Loads the clicked antecedent row back into the rule form's three step editors so it can be
 * viewed or edited again. When a row is selected, basic mode first disables the predicate and
 * object controls and gives all three combos fresh models of their possible kinds. Then the
 * consequent selection is cleared, and subject, predicate and object are read from columns 0, 1
 * and 2 in turn. For each, the combo is pointed at the matching kind and the term fills the input
 * panel held as component 0 of that step's panel.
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
 * Each click reads the row from the form's antecedent table, not from the event's position, so the
 * table's current selection decides what is loaded.
 */
public class AntecedentMouseListener extends MouseAdapter {
	RuleForm ruleForm;

	public AntecedentMouseListener(RuleForm rf) {
		super();
		this.ruleForm = rf;
	}

	public void mouseClicked(MouseEvent e) {
		// A click that leaves no row selected has nothing to load.
		if (ruleForm.getAntecedentTable().getSelectedRow() == -1)
			return;
		// In basic mode only the subject step stays editable: the predicate and object combos, the
		// to-object button and their panels are disabled, and each combo gets a new model of its
		// possible kinds before the row's kinds are chosen.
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
		// Clearing the consequent table's selection keeps a selected row in only one table, so the
		// editors match a single row.
		ruleForm.getConsecuentTable().clearSelection();
		int row = ruleForm.getAntecedentTable().getSelectedRow();
		TermItem suject = (TermItem) ruleForm.getAntecedentTable().getValueAt(
				row, 0);
		// Util.getTermIndex gives the stored term's position in the subject combo's list, and
		// setting it fires the combo's item listeners before the step panel is read below.
		ruleForm.getSubjectComboBox().setSelectedIndex(
				Util.getTermIndex(suject, ruleForm.getSubjectComboBox()));
		// A kind left out of the combo list gets index -1, and then the step panel does not hold
		// that kind's input panel (it may be empty, the step label or a stale panel).
		JPanel panel = ruleForm.getSubjectComboBox().getSelectedIndex() != -1 ? (JPanel) ruleForm.getSujectPanel().getComponent(0) : null;
		// fillInputPanelFromData copies the term's stored values into the panel's widgets, and
		// updateUI then refreshes the panel's look.
		if (panel != null) {
			suject.fillInputPanelFromData(panel);
			panel.updateUI();
		}
		TermItem predicate = (TermItem) ruleForm.getAntecedentTable()
				.getValueAt(row, 1);
		// A row with no predicate stops here and its object column is not read; the add action
		// stores a term this way when the subject is a built-in.
		if (predicate != null) {
			ruleForm.getPredicateComboBox().setSelectedIndex(
					Util.getTermIndex(predicate, ruleForm
							.getPredicateComboBox()));
			panel = ruleForm.getPredicateComboBox().getSelectedIndex() != -1 ? (JPanel) ruleForm.getPredicatePanel().getComponent(0) : null;
			if (panel != null) {
				predicate.fillInputPanelFromData(panel);
				panel.updateUI();
			}
			TermItem object = (TermItem) ruleForm.getAntecedentTable()
					.getValueAt(row, 2);
			// With no object, the object combo and panel keep whatever they showed before the
			// click.
			if (object != null) {
				ruleForm.getObjectComboBox().setSelectedIndex(
						Util.getTermIndex(object, ruleForm.getObjectComboBox()));
				panel = ruleForm.getObjectComboBox().getSelectedIndex() != -1 ? (JPanel) ruleForm.getObjectPanel().getComponent(0) : null;
				if (panel != null) {
					object.fillInputPanelFromData(panel);
					panel.updateUI();
				}
			}
		}
		// All step panels, combos and both tables are refreshed at the end whichever branches ran,
		// so a row that stopped after the subject still repaints every editor.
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
