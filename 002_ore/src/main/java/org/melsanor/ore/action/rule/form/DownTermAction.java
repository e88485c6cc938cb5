/*
 * Moves the selected antecedent or consequent one place down in the rule's term list and keeps
 * that term selected. A selected antecedent row takes precedence over the consequent table. When
 * neither table has a selection, the user is asked to pick a term.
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

public class DownTermAction implements ActionListener{
    private RuleForm ruleForm;
    
    public DownTermAction(RuleForm drf){
        this.ruleForm = drf;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        JTable tableToModify;
        int size;
        ArrayList<Term> terms;

        if (ruleForm.getAntecedentTable().getSelectedRow() != -1) {
            tableToModify = ruleForm.getAntecedentTable();
            size = ruleForm.getAntecedentTable().getRowCount();
            terms = ruleForm.getRule().getAntecedents();
        } else if (ruleForm.getConsecuentTable().getSelectedRow() != -1) {
            tableToModify = ruleForm.getConsecuentTable();
            size = ruleForm.getConsecuentTable().getRowCount();
            terms = ruleForm.getRule().getConsecuents();
        } else {
            JOptionPane.showMessageDialog(ruleForm.getDialog(),
                "First, you must to select a antecedent or"
                + " consequent.");
                return;
        }

        int row = tableToModify.getSelectedRow();
        
        // The last row has nowhere to go, and index row + 2 would be past the end of the list.
        if(row==size-1) return;

        Term aux = terms.get(row);
        // A second reference is inserted two slots on and the first one is then removed. For [A,
        // B, C] and row 0, the add gives [A, B, A, C]; indexOf finds A at 0, which leaves [B, A,
        // C].
        terms.add(row + 2, aux);
        terms.remove(terms.indexOf(aux));

        tableToModify.editingCanceled(new ChangeEvent(this));

        // The selection follows the term to its new row, so pressing the button again keeps moving
        // the same term.
        tableToModify.changeSelection(row + 1, 0, false, false);
    }
}
