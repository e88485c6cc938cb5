/*
 * Turns the choice made in the built-in argument form into a term item, appends it to the shared
 * items list, then hides the form's window and refreshes the built-in panel so the new argument
 * shows. The form's radio buttons pick the source: a variable name, a literal value with an
 * optional datatype, or a class or individual from the ontology tree. A missing choice shows an
 * error dialog and returns before anything is added, so the window stays open.
 */
package org.melsanor.ore.action.ontologyForm;

import com.hp.hpl.jena.ontology.Individual;
import com.hp.hpl.jena.ontology.OntClass;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

import org.melsanor.ore.data.term.ClassTermItem;
import org.melsanor.ore.data.term.IndividualTermItem;
import org.melsanor.ore.data.term.TermItem;
import org.melsanor.ore.data.term.ValueTermItem;
import org.melsanor.ore.data.term.VariableTermItem;
import org.melsanor.ore.gui.BuiltInOntologyForm;
import org.melsanor.ore.gui.item.builtin.BuiltInPanel;
import org.melsanor.ore.gui.item.variable.Variable;

public class BuiltInAcceptAction implements ActionListener {

	BuiltInOntologyForm ontologyForm;

	/**
	 * This is the list passed in by the caller, and items are appended to it directly, so whoever
	 * supplied it sees each added term.
	 */
	ArrayList<TermItem> items;
	JPanel builtin;

	public BuiltInAcceptAction(BuiltInOntologyForm ontologyForm, JPanel builtin, ArrayList<TermItem> items) {
		this.ontologyForm = ontologyForm;
		this.builtin = builtin;
		this.items = items;
	}

	public ArrayList<TermItem> getItems() {
		return items;
	}

	public void setItems(ArrayList<TermItem> items) {
		this.items = items;
	}

	@Override
	public void actionPerformed(ActionEvent e) {

		if (!ontologyForm.getVariableRadioButton().isSelected() && !ontologyForm.getLiteralRadioButton().isSelected()
				&& !ontologyForm.getOntologyBrowserRadioButton().isSelected()) {
			JOptionPane.showMessageDialog(ontologyForm.getMainPanel(), "Error a radio button need to be selected");
			return;
		}

		if (ontologyForm.getVariableRadioButton().isSelected()) {
			// The check passes if either a list entry is selected or the field has text. The
			// variable's name is always taken from the field text as typed, without trimming.
			if (ontologyForm.getVariableList().getSelectedIndex() == -1 && ontologyForm.getVariableField().getText().trim().equals("")) {
				JOptionPane.showMessageDialog(ontologyForm.getMainPanel(), "Error a variable need to be introduced/selected");
				return;
			}
			VariableTermItem item = new VariableTermItem();
			Variable v = new Variable(ontologyForm.getVariableField().getText());
			item.setVariableRef(v);
			getItems().add(item);
		}

		if (ontologyForm.getLiteralRadioButton().isSelected()) {
			if (ontologyForm.getValueField().getText().trim().equals("")) {
				JOptionPane.showMessageDialog(ontologyForm.getMainPanel(), "Error a value for the literal need to be selected");
				return;
			}
			ValueTermItem item = new ValueTermItem();
			String value = ontologyForm.getValueField().getText();
			item.setValue(value);

			// The datatype is optional. With no literal type selected, the item keeps only its
			// value.
			if (ontologyForm.getLiteralList().getSelectedIndex() != -1) {
				String type = (String) ontologyForm.getLiteralList().getSelectedValue();
				item.setType(type);
			}
			getItems().add(item);
		}

		if (ontologyForm.getOntologyBrowserRadioButton().isSelected()) {
			if (ontologyForm.getOntologyTree().getSelectionPath() == null) {
				JOptionPane.showMessageDialog(ontologyForm.getMainPanel(), "A Class/Individual need to be selected in the ontology browser.");
				return;
			}

			Object o = ontologyForm.getOntologyTree().getLastSelectedPathComponent();
			ontologyForm.getOntologyTree().getSelectionPath();

			// Only Individuals and OntClasses become terms. Any other selected node is refused and
			// the form stays open.
			if (o instanceof Individual) {
				IndividualTermItem item = new IndividualTermItem();
				Individual ind = (Individual) o;
				item.setIndividualRef(ind);
				getItems().add(item);
			} else if (o instanceof OntClass) {
				ClassTermItem item = new ClassTermItem();
				item.setClassRef((OntClass) o);
				getItems().add(item);
			} else {
				JOptionPane.showMessageDialog(ontologyForm.getMainPanel(), "A Class/Individual need to be selected in the ontology browser.");
				return;
			}

		}
		// Reached only after the selected source has added its item. The window is hidden rather
		// than disposed, unlike in the cancel action.
		ontologyForm.getVentanaPrincipal().setVisible(false);
		ontologyForm.getVentanaPrincipal().validate();

		// For a BuiltInPanel only its additional parameters table is refreshed. Any other panel is
		// refreshed as a whole through updateUI.
		if (builtin instanceof BuiltInPanel) {
			BuiltInPanel bp = (BuiltInPanel) builtin;
			bp.getAdditionalTableParameters().updateUI();

		} else {
			builtin.updateUI();
		}

	}
}
