/*
 * Keeps a term's disabled flag in step with a checkbox: each action event copies the box's
 * selected state onto the term and refreshes the box's look.
 */
package org.melsanor.ore.gui.rule;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;

import javax.swing.JCheckBox;

import org.melsanor.ore.data.Term;

public class DisabledAction extends MouseAdapter implements ActionListener {

    Term term;
    JCheckBox check;
    
    public DisabledAction(Term t, JCheckBox ch) {
        term = t;
        check = ch;
    }

    public void actionPerformed(ActionEvent e) {
        this.term.setDisabled(check.isSelected());
        check.updateUI();
    }
}
