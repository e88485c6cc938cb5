/*
 * After each typed key, redraws the rule form's data property list by reinstalling its UI
 * delegate.
 */
package org.melsanor.ore.action.rule.textFieldAction;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import org.melsanor.ore.gui.RuleForm;

public class DataPropertyKeyListener extends KeyAdapter {

    RuleForm ruleForm;

    public DataPropertyKeyListener(RuleForm rf) {
        this.ruleForm = rf;
    }

    public void keyTyped(KeyEvent e) {
        super.keyTyped(e);
        ruleForm.getDataPropertyList().updateUI();
    }
}
