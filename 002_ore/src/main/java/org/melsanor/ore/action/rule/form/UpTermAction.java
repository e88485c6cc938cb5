/*
 * Moves the selected antecedent or consequent one place up in the rule's term list and keeps the
 * moved term selected. The antecedent table is checked first.
 */
package org.melsanor.ore.action.rule.form;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.event.ChangeEvent;

import org.melsanor.ore.data.Term;
import org.melsanor.ore.gui.RuleForm;

public class UpTermAction implements ActionListener{
    private RuleForm ruleForm;
    
    public UpTermAction(RuleForm drf){
        this.ruleForm = drf;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        JTable tableToModify;
        ArrayList<Term> terms;

        if (ruleForm.getAntecedentTable().getSelectedRow() != -1) {
            tableToModify = ruleForm.getAntecedentTable();
            terms = ruleForm.getRule().getAntecedents();
        } else if (ruleForm.getConsecuentTable().getSelectedRow() != -1) {
            tableToModify = ruleForm.getConsecuentTable();
            terms = ruleForm.getRule().getConsecuents();
        } else {
            JOptionPane.showMessageDialog(ruleForm.getDialog(),
                "First, you must to select a antecedent or"
                + " consequent.");
                return;
        }

        // The selected row is used directly as a list index, so the table rows must follow the
        // list's order.
        int row = tableToModify.getSelectedRow();
        
        if(row==0) return;

        Term del = terms.get(row);
        // The term is removed and then put back one slot earlier. For [A, B, C] and row 2,
        // removing C gives [A, B], and adding at index 1 gives [A, C, B].
        terms.remove(terms.indexOf(del));
        terms.add(row - 1, del);

        tableToModify.editingCanceled(new ChangeEvent(this));

        tableToModify.changeSelection(row - 1, 0, false, false);
    }
}
