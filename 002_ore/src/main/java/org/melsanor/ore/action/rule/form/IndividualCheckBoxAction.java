package org.melsanor.ore.action.rule.form;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.melsanor.ore.gui.RuleForm;
import org.melsanor.ore.util.Behavior;

/**
 * Clase que se encarga de los eventos producidos por el filtrado o no de las individuals en el
 * arbol de exploracion de elementos
 * 
 * 
 */
public class IndividualCheckBoxAction implements ActionListener {

	RuleForm ruleForm;

	/**
	 * Constructora de IndividualCheckBoxAction
	 * 
	 * @param rf
	 *            Dialogo de creacion o modificacion de una regla
	 */
	public IndividualCheckBoxAction(RuleForm rf) {

		ruleForm = rf;
	}

	/**
	 * Metodo que filtra o no filtra las individuals en el arbol de exploracion al realizar
	 * cierto evento de filtrado
	 * 
	 * @param e
	 *            Evento de filtrado de individuals
	 */
	public void actionPerformed(ActionEvent e) {

		// Prints the new checkbox state to standard output on every toggle.
		System.out.println(ruleForm.getIndividualCheckBox().isSelected());

		// Se guarda el estado del filtro segun el checkbox
		if (ruleForm.getIndividualCheckBox().isSelected()) {

			// The flag is stored in the static Behavior settings. The tree must be refreshed
			// afterwards for the filter to show.
			Behavior.setIndividualCheck(true);
		}
		else {

			Behavior.setIndividualCheck(false);
		}

		// Se refresca el arbol de exploracion
		ruleForm.getOntologyTree().updateUI();
	}
}
