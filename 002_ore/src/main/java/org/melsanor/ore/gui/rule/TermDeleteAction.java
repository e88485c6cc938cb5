/*
 * Deletes the term selected in the rule form's antecedent or consequent table after a
 * confirmation. It refuses when neither table has a selected row or when the rule is imported.
 * After a confirmed delete it also drops the term's variables from the shared variable collection.
 * The form's tables, information area and variable list are then refreshed.
 */
package org.melsanor.ore.gui.rule;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.util.Collection;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.event.ChangeEvent;

import org.melsanor.ore.data.Term;
import org.melsanor.ore.data.VariableCollection;
import org.melsanor.ore.data.term.VariableTermItem;
import org.melsanor.ore.gui.MainForm;
import org.melsanor.ore.gui.RuleForm;
import org.melsanor.ore.gui.item.variable.Variable;

public class TermDeleteAction extends MouseAdapter implements ActionListener {

    RuleForm ruleForm;
    
    public TermDeleteAction(RuleForm ruleForm) {
        super();
        this.ruleForm = ruleForm;
    }

    public void actionPerformed(ActionEvent e) {
        int row = -1;
        Collection<Term> terms;
        
        JTable antecedentTable = this.ruleForm.getAntecedentTable();
        JTable consequentTable = this.ruleForm.getConsecuentTable();
        Term term;
        // No selection in either table ends the action before the rule is touched.
        if (antecedentTable.getSelectedRow() < 0 && consequentTable.getSelectedRow() < 0) {
            JOptionPane.showMessageDialog(MainForm.getMainForm().getMainPanel(),"Error. You must to select an antecedent or consequent");
            return;
        }
        
        // When both tables have a selection, the antecedent row takes precedence.
        if (antecedentTable.getSelectedRow() >= 0) {
            terms = this.ruleForm.getRule().getAntecedents();
            // Column 4 of the table model holds the Term object for the row.
            term = (Term)antecedentTable.getModel().getValueAt(antecedentTable.getSelectedRow(),4);
        } else {
            terms = this.ruleForm.getRule().getConsecuents();
            term = (Term)consequentTable.getModel().getValueAt(consequentTable.getSelectedRow(),4);
        }
        // Imported rules are rejected only after a selection exists, so the missing-selection
        // message takes priority.
        if (this.ruleForm.getRule().getImported()) {
            JOptionPane.showMessageDialog(MainForm.getMainForm().getMainPanel(),"Error. An imported rule can't be modified");
            return;
        }
        int aux = JOptionPane.showConfirmDialog(this.ruleForm.getDialog(),"Are you sure?","Delete Term",JOptionPane.YES_NO_OPTION);
        // Any other answer, including closing the dialog, leaves the rule unchanged.
        if (JOptionPane.YES_OPTION == aux) {
            terms.remove(term);
            // Cancels any open cell editor in both tables so that no editor stays open on a row
            // whose term was just removed.
            this.ruleForm.getAntecedentTable().editingCanceled(new ChangeEvent(this));
            this.ruleForm.getConsecuentTable().editingCanceled(new ChangeEvent(this));
            // Variables used by the deleted term are removed from the shared collection as well.
            VariableCollection.getVariableCollection().removeVar(term);
        }
        // Repaints run whether or not the deletion was confirmed.
        this.ruleForm.getAntecedentTable().repaint();
        this.ruleForm.getConsecuentTable().repaint();
        // Refreshes the information text only when a variable is selected, since the text is built
        // from that selection.
        if (this.ruleForm.getVariableList().getSelectedValue() != null) {
            this.ruleForm.getInformationArea().setText(VariableTermItem.toInformation((Variable)this.ruleForm.getVariableList().getSelectedValue()));
            this.ruleForm.getInformationArea().updateUI();
        }
        this.ruleForm.getVariableList().updateUI();
    }
}
