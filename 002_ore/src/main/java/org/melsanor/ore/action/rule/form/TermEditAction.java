package org.melsanor.ore.action.rule.form;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.util.Collection;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.event.ChangeEvent;

import org.melsanor.ore.action.rule.ResetActionListener;
import org.melsanor.ore.data.Term;
import org.melsanor.ore.data.VariableCollection;
import org.melsanor.ore.data.term.BuiltInTermItem;
import org.melsanor.ore.data.term.TermItem;
import org.melsanor.ore.data.term.VariableTermItem;
import org.melsanor.ore.gui.MainForm;
import org.melsanor.ore.gui.RuleForm;
import org.melsanor.ore.gui.item.builtin.BuiltInPanel;
import org.melsanor.ore.gui.item.variable.Variable;
import org.melsanor.ore.util.Behavior;

/**
 * Clase que gestiona la edicion de un termino existente.
 * 
 * 
 */
public class TermEditAction extends MouseAdapter implements ActionListener {

	RuleForm ruleForm;

	/**
	 * Constructor de la clase
	 * 
	 * @param ruleForm
	 *            Dialogo que proporciona la creacion de una nueva regla.
	 * 
	 */
	public TermEditAction(RuleForm ruleForm) {

		this.ruleForm = ruleForm;
	}

	/**
	 * Replaces the subject, predicate and object of the selected term with values built from the
	 * three input panels.
	 */
	public void actionPerformed(ActionEvent e) {

		// Si se encuentra vacio algun componente no permite salvar
		// nada
		JPanel sujectPanel = null;

		// Only a JPanel in the first slot counts as input. The prompt label left by a reset keeps
		// the variable null.
		if (ruleForm.getSujectPanel().getComponentCount() > 0) {

			if (ruleForm.getSujectPanel().getComponent(0) instanceof JPanel) {

				sujectPanel = (JPanel) ruleForm.getSujectPanel().getComponent(0);
			}
		}

		JPanel objectPanel = null;

		if (ruleForm.getObjectPanel().getComponentCount() > 0) {

			if (ruleForm.getObjectPanel().getComponent(0) instanceof JPanel) {

				objectPanel = (JPanel) ruleForm.getObjectPanel().getComponent(0);
			}
		}

		JPanel propertyPanel = null;

		if (ruleForm.getPredicatePanel().getComponentCount() > 0) {

			if (ruleForm.getPredicatePanel().getComponent(0) instanceof JPanel) {

				propertyPanel = (JPanel) ruleForm.getPredicatePanel().getComponent(0);
			}
		}

		// Imported rules are rejected before anything is built.
		if (ruleForm.getRule().getImported()) {

			JOptionPane.showMessageDialog(MainForm.getMainForm().getVentana(), "An imported rule can't be modified");
			return;
		}

		// Se exige el panel del sujeto y, salvo en el caso de un Built-In, tambien los del
		// predicado y el objeto

		if (!(sujectPanel != null && (sujectPanel instanceof BuiltInPanel
			|| propertyPanel != null && objectPanel != null))) {

			// This checks the input panels only. The combo box selections are checked separately
			// below.
			JOptionPane.showMessageDialog(MainForm.getMainForm().getVentana(),
				"Error" + " any of Argument/Predicade not has been stablished");

			return;
		}

		TermItem subject = null;

		if (ruleForm.getSubjectComboBox().getSelectedIndex() != -1) {

			TermItem molde = (TermItem) ruleForm.getSubjectComboBox().getSelectedItem();

			// The selected item serves as a template. A clone, not the item in the combo box, is
			// filled from the panel.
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

			TermItem model = (TermItem) ruleForm.getPredicateComboBox().getSelectedItem();

			property = (TermItem) model.clone();
			property.fillDataFromInputPanel(propertyPanel);
		}

		// Exigir valores para cada uno de los campos
		if (!(subject != null && (subject instanceof BuiltInTermItem || property != null
			&& object != null))) {

			JOptionPane.showMessageDialog(MainForm.getMainForm().getVentana(),
				"Error" + " any of Argument/Predicade not has been selected");

			return;
		}

		// subject is known to be non-null here because of the check above.
		if (!subject.isValid()) {

			JOptionPane.showMessageDialog(MainForm.getMainForm().getVentana(), "Error" + " there are an error in the subject");
			return;
		}

		if (property != null && !property.isValid()) {

			JOptionPane.showMessageDialog(MainForm.getMainForm().getVentana(), "Error" + " there are an error in the predicate");
			return;
		}

		// object is checked only when there is a predicate. With a Built-In subject and no
		// predicate, object may be null and is skipped; with a predicate a missing object is an error.
		if (property != null && (object == null || !object.isValid())) {

			JOptionPane.showMessageDialog(MainForm.getMainForm().getVentana(), "Error" + " there are an error in the object");
			return;
		}

		ruleForm.getDialog().validate();
		ruleForm.getDialog().doLayout();
		ruleForm.getDialog().update(ruleForm.getDialog().getGraphics());

		JTable antecedentTable = ruleForm.getAntecedentTable();
		JTable consequentTable = ruleForm.getConsecuentTable();

		// Hay fila seleccionada en alguna de las tablas?

		if (antecedentTable.getSelectedRow() >= 0 || consequentTable.getSelectedRow() >= 0) {

			// Se cancela la edicion
			ruleForm.getAntecedentTable().editingCanceled(new ChangeEvent(this));
			ruleForm.getConsecuentTable().editingCanceled(new ChangeEvent(this));

			Collection<Term> terms;
			Term term;

			if (antecedentTable.getSelectedRow() >= 0) {

				// Es un antecedente
				terms = ruleForm.getRule().getAntecedents();
				// Column 4 of the model must hold the Term object itself, or this cast fails.
				term = (Term) antecedentTable.getModel().getValueAt(antecedentTable.getSelectedRow(), 4);
			}
			else {

				// Es un consecuente
				terms = ruleForm.getRule().getConsecuents();
				term = (Term) consequentTable.getModel().getValueAt(consequentTable.getSelectedRow(), 4);
			}

			// Se actualiza el termino en la coleccion de variables
			VariableCollection.getVariableCollection().removeVar(term);
			term.setSuject(subject);
			term.setObject(object);
			// Predicate and object may be null here when the subject is a Built-In.
			term.setPredicate(property);

			VariableCollection.getVariableCollection().addVar(term);

			if (ruleForm.getVariableList().getSelectedValue() != null)
				ruleForm.getInformationArea().setText(
					VariableTermItem.toInformation((Variable) ruleForm.getVariableList().getSelectedValue()));
			else
				ruleForm.getInformationArea().setText("");

			// In basic mode the term builder is cleared after every edit. The listener is called
			// with a null event.
			if (Behavior.isBasicMode()) {

				new ResetActionListener(ruleForm).actionPerformed(null);
			}

			ruleForm.getAntecedentTable().updateUI();
			ruleForm.getConsecuentTable().updateUI();

			ruleForm.getInformationArea().updateUI();
			ruleForm.getVariableList().updateUI();
		}
		else {

			// Reached only when neither table has a selected row.
			JOptionPane.showMessageDialog(MainForm.getMainForm().getMainPanel(),
				"Error. You must to select an antecedent or consequent");
		}
	}
}
