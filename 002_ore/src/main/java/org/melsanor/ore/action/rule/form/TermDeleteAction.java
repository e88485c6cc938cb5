package org.melsanor.ore.action.rule.form;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.util.Collection;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.event.ChangeEvent;

import org.melsanor.ore.data.Term;
import org.melsanor.ore.data.VariableCollection;
import org.melsanor.ore.data.term.VariableTermItem;
import org.melsanor.ore.gui.MainForm;
import org.melsanor.ore.gui.RuleForm;
import org.melsanor.ore.gui.item.variable.Variable;

/**
 * Clase que gestiona la eliminacion de un termino en el formulario.
 * 
 * 
 */
public class TermDeleteAction extends MouseAdapter implements ActionListener {

	RuleForm ruleForm;

	/**
	 * Constructor de la clase
	 * 
	 * @param ruleForm
	 *            Dialogo que proporciona la creacion de una nueva regla.
	 * 
	 */
	public TermDeleteAction(RuleForm ruleForm) {

		this.ruleForm = ruleForm;
	}

	/**
	 * Deletes the selected term after confirmation, then resets the term builder as Escape does.
	 */
	public void actionPerformed(ActionEvent e) {

		int row = -1;
		Collection<Term> terms;
		Term term;
		JTable antecedentTable = ruleForm.getAntecedentTable();
		JTable consequentTable = ruleForm.getConsecuentTable();

		// Hay fila seleccionada en alguna de las tablas?
		if (antecedentTable.getSelectedRow() >= 0 || consequentTable.getSelectedRow() >= 0) {

			// If both tables have a selection, the antecedent table wins.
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

			// Es un termino contenedido en una regla importada?
			if (ruleForm.getRule().getImported()) {

				// An imported rule is rejected before any change, and the form is left as it is.
				JOptionPane.showMessageDialog(MainForm.getMainForm().getMainPanel(), "" + "Error. An imported rule can't be modified");
				return;
			}

			int confirm = JOptionPane.showConfirmDialog(ruleForm.getDialog(), "Are you sure?", "Delete Term", JOptionPane.YES_NO_OPTION);

			// No, or closing the dialog, skips the removal, but the
			// form is still reset below.
			if (JOptionPane.YES_OPTION == confirm) {

				// Se cancela la edicion
				ruleForm.getAntecedentTable().editingCanceled(new ChangeEvent(this));
				// Editing is cancelled on both tables before the term list changes.
				ruleForm.getConsecuentTable().editingCanceled(new ChangeEvent(this));

				// Eliminar de la coleccion de variables y de la lista de terminos de la regla
				VariableCollection.getVariableCollection().removeVar(term);
				// The term is removed from the variable collection and from the rule's list.
				terms.remove(term);
			}
			ruleForm.getAntecedentTable().updateUI();
			ruleForm.getConsecuentTable().updateUI();

			// Rebuilds the information text for the selected variable after the removal. With no
			// variable selected, the area is cleared.
			if (ruleForm.getVariableList().getSelectedValue() != null) {

				ruleForm.getInformationArea().setText(
					VariableTermItem.toInformation((Variable) ruleForm.getVariableList().getSelectedValue()));
			}
			else {

				ruleForm.getInformationArea().setText("");
			}
			// Same reset as ResetKeyListener: no combo selection, and only the step prompts in the
			// panels.
			ruleForm.getSubjectComboBox().setSelectedIndex(-1);
			ruleForm.getPredicateComboBox().setSelectedIndex(-1);
			ruleForm.getObjectComboBox().setSelectedIndex(-1);

			ruleForm.getSujectPanel().removeAll();
			ruleForm.getPredicatePanel().removeAll();
			ruleForm.getObjectPanel().removeAll();

			ruleForm.getSujectPanel().add(new JLabel("<html><b>Step 1.<br> Choose a subject or<br> drag any item</b></html>"));
			ruleForm.getPredicatePanel().add(new JLabel("<html><b>Step 2.<br> Choose a predicate or<br> drag any item</b></html>"));
			ruleForm.getObjectPanel().add(new JLabel("<html><b>Step 3.<br> Choose an object or<br> drag any item</b></html>"));

			ruleForm.getAntecedentTable().clearSelection();
			ruleForm.getConsecuentTable().clearSelection();

			ruleForm.getDialog().validate();
			ruleForm.getDialog().doLayout();
			ruleForm.getDialog().update(ruleForm.getDialog().getGraphics());

			ruleForm.getInformationArea().updateUI();
			ruleForm.getVariableList().updateUI();

		}
		else {

			// Reached only when neither table has a selected row.
			JOptionPane.showMessageDialog(MainForm.getMainForm().getMainPanel(), "Error. You must to select an antecedent or consequent");
			return;
		}
	}
}
