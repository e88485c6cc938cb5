/*
 * Swaps the input panel in one step container whenever its combo's selection changes. The
 * container is emptied first; if an item is selected, that item's own panel is added. A built-in
 * choice also clears the predicate and object steps and puts a hint about adding parameters in the
 * predicate step. If the panel can't be built because the ontology is inconsistent, the user is
 * told and the container stays empty. The dialog is laid out and repainted in every case,
 * including when the selection is cleared.
 */
package org.melsanor.ore.action.rule.form;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import org.mindswap.pellet.exceptions.InconsistentOntologyException;
import org.melsanor.ore.data.term.BuiltInTermItem;
import org.melsanor.ore.data.term.TermItem;
import org.melsanor.ore.gui.RuleForm;

public class ComboChangeListener implements ItemListener {
	JPanel container;

	RuleForm ruleForm;

	public ComboChangeListener(JPanel container, RuleForm form) {
		this.container = container;
		this.ruleForm = form;
	}

	public void itemStateChanged(ItemEvent e) {
		JComboBox comboBox = (JComboBox) e.getSource();
		container.removeAll();
		if (comboBox.getSelectedIndex() != -1) {
			try {
				TermItem item = (TermItem) comboBox.getSelectedItem();
				if (item instanceof BuiltInTermItem) {

					ruleForm.getPredicatePanel().removeAll();
					ruleForm.getObjectPanel().removeAll();
					ruleForm.getPredicateComboBox().setSelectedIndex(-1);
					ruleForm.getObjectComboBox().setSelectedIndex(-1);

					ruleForm
							.getPredicatePanel()
							.add(
									new JLabel(
											"<html><b>Step 2. To add more params press<br>add more parameter button</b></html>"));
				}
				JPanel panel = item.provideVisualPanelForInput();
				container.add(panel);
				ruleForm.getDialog().validate();
			} catch (InconsistentOntologyException ioe) {
				JOptionPane.showMessageDialog(ruleForm.getMainPanel(),
						"Error the KB has inconsistence, the list of individuals is inaccesible");
				container.removeAll();
				ruleForm.getDialog().validate();
			}
		}
		ruleForm.getDialog().doLayout();
		ruleForm.getDialog().update(ruleForm.getDialog().getGraphics());
	}
}
