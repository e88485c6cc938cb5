/*
 * Hides the import form's dialog without touching its approved flag, so the form keeps whatever
 * approval state it already had.
 */
package org.melsanor.ore.action.ontology.solveimport;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.melsanor.ore.gui.LoadImportForm;

public class CancelOption  implements ActionListener {

	LoadImportForm loadImportForm;
	public CancelOption(LoadImportForm load) {
		loadImportForm = load;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		loadImportForm.getDialog().setVisible(false);
	}

}
