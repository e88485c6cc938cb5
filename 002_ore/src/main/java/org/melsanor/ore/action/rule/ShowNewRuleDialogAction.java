/*
 * Opens an empty RuleForm for a new rule and registers it with Behavior as the current rule form.
 * The wait cursor shows until setVisible returns.
 */
package org.melsanor.ore.action.rule;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.melsanor.ore.gui.MainForm;
import org.melsanor.ore.gui.RuleForm;
import org.melsanor.ore.util.Behavior;

/**
 * Shows a new RuleForm dialog in order to create a new rule.
 *
 */
public class ShowNewRuleDialogAction implements ActionListener {

	@Override
	public void actionPerformed(ActionEvent e) {
		MainForm.getMainForm().getVentana().setCursor(new Cursor(Cursor.WAIT_CURSOR));
		RuleForm form = new RuleForm();
		Behavior.setRuleForm(form);
		form.getDialog().setVisible(true);
		MainForm.getMainForm().getVentana().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

}
