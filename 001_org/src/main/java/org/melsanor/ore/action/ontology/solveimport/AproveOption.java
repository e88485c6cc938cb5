/*
 * Marks the import form as approved and then hides its dialog. The cancel listener hides the
 * dialog without setting this flag.
 */
package org.melsanor.ore.action.ontology.solveimport;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.melsanor.ore.gui.LoadImportForm;

public class AproveOption implements  ActionListener {

	LoadImportForm loadImportForm;
	public AproveOption(LoadImportForm load) {
		loadImportForm = load;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		loadImportForm.setAproved(true);
		loadImportForm.getDialog().setVisible(false);
	}

}
