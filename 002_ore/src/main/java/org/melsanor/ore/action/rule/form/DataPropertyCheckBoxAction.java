package org.melsanor.ore.action.rule.form;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.melsanor.ore.gui.RuleForm;
import org.melsanor.ore.util.Behavior;

/**
 * Clase que se encarga de la gestion de los eventos producidos al filtrar los elementos marcados como componentes de las Data Properties
 * 
 */
public class DataPropertyCheckBoxAction implements ActionListener {

	RuleForm ruleForm;

	/**
	 * Constructora de DataPropertyCheckBoxAction
	 * 
	 * @param rf
	 *            Dialogo de la regla principal
	 */
	public DataPropertyCheckBoxAction(RuleForm rf) {

		ruleForm = rf;
	}

	/**
	 * Metodo que actua tras el evento de filtrado de los valores de las data properties
	 * 
	 * @param e
	 *            Evento de uso
	 */
	public void actionPerformed(ActionEvent e) {

		// Se guarda el estado del filtro segun el checkbox
		if (ruleForm.getDataPropertyCheckBox().isSelected()) {

			// The flag lives in the static Behavior settings, not in this form. Only the tree
			// refresh below makes the new filter visible.
			Behavior.setDataPropertyCheck(true);
		}
		else {

			Behavior.setDataPropertyCheck(false);
		}

		// Se actualiza el arbol de elementos de la ontologia
		ruleForm.getOntologyTree().updateUI();
	}
}
