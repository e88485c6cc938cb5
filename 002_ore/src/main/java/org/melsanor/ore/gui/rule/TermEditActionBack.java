/*
 * Rebuilds the selected rule term from the RuleForm's subject, predicate and object editors and
 * writes the result into the term selected in the antecedent or consequent table. actionPerformed
 * takes the input panel that sits as child 0 of each of the three containers. It then clones the
 * item chosen in each combo and fills the clone from that panel. Once each part passes isValid,
 * the term in column 4 of the selected row receives the three items, and both tables drop any open
 * cell edit and repaint. Imported rules are refused before any term is changed.
 */
package org.melsanor.ore.gui.rule;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.event.ChangeEvent;

import org.melsanor.ore.data.Term;
import org.melsanor.ore.data.term.BuiltInTermItem;
import org.melsanor.ore.data.term.TermItem;
import org.melsanor.ore.gui.MainForm;
import org.melsanor.ore.gui.RuleForm;
import org.melsanor.ore.gui.item.builtin.BuiltInPanel;

/**
 * Class that allows to change a term
 * 
 * 
 */
public class TermEditActionBack extends MouseAdapter implements ActionListener {

	/**
	 * Reference to superior object
	 */
	RuleForm ruleForm;

	/**
	 * Constructor
	 * 
	 * @param ruleForm
	 */
	public TermEditActionBack(RuleForm ruleForm) {
		super();
		this.ruleForm = ruleForm;
	}

	public void actionPerformed(ActionEvent e) {

		// Each container holds its input panel as its first child; an empty container or a child
		// that is not a panel leaves the reference null.
		JPanel sujectPanel = null;
		if (ruleForm.getSujectPanel().getComponentCount() > 0)
			if (ruleForm.getSujectPanel().getComponent(0) instanceof JPanel) {
				sujectPanel = (JPanel) ruleForm.getSujectPanel().getComponent(0);
			}

		JPanel objectPanel = null;
		if (ruleForm.getObjectPanel().getComponentCount() > 0)
			if (ruleForm.getObjectPanel().getComponent(0) instanceof JPanel) {
				objectPanel = (JPanel) ruleForm.getObjectPanel().getComponent(0);
			}

		JPanel propertyPanel = null;
		if (ruleForm.getPredicatePanel().getComponentCount() > 0)
			if (ruleForm.getPredicatePanel().getComponent(0) instanceof JPanel) {
				propertyPanel = (JPanel) ruleForm.getPredicatePanel().getComponent(0);
			}

		// Past this refusal, the subject panel must exist, and unless it is a BuiltInPanel the
		// predicate and object panels must exist too, so a built-in subject can stand alone.
		if (ruleForm.getRule().getImported()) {
			JOptionPane.showMessageDialog(MainForm.getMainForm().getVentana(), "An imported rule can't be modified");
			return;
		} else if (sujectPanel != null
				&& (sujectPanel == null || sujectPanel instanceof BuiltInPanel || (propertyPanel != null
						&& objectPanel != null))) {
			TermItem subject = null;

			// Index -1 means nothing is selected, so that part stays null. The selected combo
			// entry acts as a template: a clone is filled from the panel and stored, not the entry
			// itself.
			if (ruleForm.getSubjectComboBox().getSelectedIndex() != -1) {
				TermItem molde = null;
				molde = (TermItem) ruleForm.getSubjectComboBox().getSelectedItem();
				subject = (TermItem) molde.clone();
				subject.fillDataFromInputPanel(sujectPanel);
			}

			TermItem object = null;
			if (ruleForm.getObjectComboBox().getSelectedIndex() != -1) {
				TermItem model = (TermItem) ruleForm.getObjectComboBox().getSelectedItem();
				object = (TermItem) model.clone();
				object.fillDataFromInputPanel(objectPanel);
			}

			TermItem property = null;
			if (ruleForm.getPredicateComboBox().getSelectedIndex() != -1) {
				TermItem model;

				model = (TermItem) ruleForm.getPredicateComboBox().getSelectedItem();
				property = (TermItem) model.clone();
				property.fillDataFromInputPanel(propertyPanel);
			}

			// The panel rule again, now on the items: a BuiltInTermItem subject may come without
			// predicate and object, and any other subject needs both.
			if (subject != null && (subject == null || subject instanceof BuiltInTermItem || (property != null && object != null))) {
				if (!subject.isValid()) {
					JOptionPane.showMessageDialog(MainForm.getMainForm().getVentana(), "Error there are an error in the subject");
					return;
				} else {
					// A null predicate skips the predicate and object checks. A present predicate
					// also demands a non-null, valid object.
					if (property != null) {
						if (!property.isValid()) {
							JOptionPane.showMessageDialog(MainForm.getMainForm().getVentana(), "Error there are an error in the predicate");
							return;
						} else if (property != null) {
							if (object == null || !object.isValid()) {
								JOptionPane.showMessageDialog(MainForm.getMainForm().getVentana(), "Error there are an error in the object");
								return;
							}
						}
					}
				}

				// Lays out and repaints the dialog at once, using its current graphics, before the
				// tables are touched.
				ruleForm.getDialog().validate();
				ruleForm.getDialog().doLayout();
				ruleForm.getDialog().update(ruleForm.getDialog().getGraphics());

				JTable antecedentTable = ruleForm.getAntecedentTable();
				JTable consequentTable = ruleForm.getConsecuentTable();

				if (antecedentTable.getSelectedRow() >= 0 || consequentTable.getSelectedRow() >= 0) {
					Term term;

					// If rows are selected in both tables, the antecedent row wins. Column 4 of
					// TermTableModel returns the Term itself, so the setters below change the
					// rule's term in place.
					if (antecedentTable.getSelectedRow() >= 0) {
						ruleForm.getRule().getAntecedents();
						term = (Term) antecedentTable.getModel().getValueAt(antecedentTable.getSelectedRow(), 4);
					} else {
						ruleForm.getRule().getConsecuents();
						term = (Term) consequentTable.getModel().getValueAt(consequentTable.getSelectedRow(), 4);
					}

					term.setSuject(subject);
					term.setObject(object);
					term.setPredicate(property);

					// Cancelling any open cell editor stops a stale editor from covering the new
					// items, and the repaints then draw the updated term.
					ruleForm.getAntecedentTable().editingCanceled(new ChangeEvent(this));
					ruleForm.getConsecuentTable().editingCanceled(new ChangeEvent(this));

					ruleForm.getAntecedentTable().repaint();
					ruleForm.getConsecuentTable().repaint();

				} else {
					JOptionPane.showMessageDialog(MainForm.getMainForm().getMainPanel(),
							"Error. You must to select an antecedent or consequent");
				}

			} else {
				JOptionPane.showMessageDialog(MainForm.getMainForm().getVentana(),
						"Error any of Argument/Predicade not has been selected");
				return;
			}

		} else {
			JOptionPane.showMessageDialog(MainForm.getMainForm().getVentana(),
					"Error any of Argument/Predicade not has been stablished");
			return;
		}

	}
}
