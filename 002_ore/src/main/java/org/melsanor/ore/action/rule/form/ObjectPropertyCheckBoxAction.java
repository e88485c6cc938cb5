package org.melsanor.ore.action.rule.form;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.melsanor.ore.gui.RuleForm;
import org.melsanor.ore.util.Behavior;

/**
 * Clase encargada de actuar tras el filtrado o deseleccion de las objetc properties en el arbol
 * 
 * 
 */
public class ObjectPropertyCheckBoxAction implements ActionListener {

	// Mantenemos el dialogo necesario para realizar el traspaso de informacion
	RuleForm ruleForm;

	/**
	 * Constructora de ObjectPropertyCheckBoxAction
	 * 
	 * @param rf
	 *            Dialogo que contiene el formulario
	 */
	public ObjectPropertyCheckBoxAction(RuleForm rf) {

		ruleForm = rf;
	}

	/**
	 * Metodo que actua tras el evento de seleccion del checkbox para la seleccion o no de las
	 * object properties en el arbol.
	 * 
	 * @param e
	 *            Evento producido tras la acción del cliente .
	 */
	public void actionPerformed(ActionEvent e) {

		// Se guarda el estado del filtro segun el checkbox
		if (ruleForm.getObjectPropertyCheckBox().isSelected()) {

			// The flag is kept in the static Behavior settings, not in the form. The refresh of
			// the ontology tree below is what applies it.
			Behavior.setObjectPropertyCheck(true);
		}
		else {

			Behavior.setObjectPropertyCheck(false);
		}

		// Se refresca el arbol de exploracion de elementos de la ontologia
		ruleForm.getOntologyTree().updateUI();
	}
}
