/*
 * Rewrites the selected rule term from the subject, predicate and object input panels of the rule
 * form. It reads the first child panel of each input area and fills a clone of each selected combo
 * item from its panel. It then validates the parts and checks that a table row is selected. Only
 * then does it overwrite the term's three parts and redraw the tables. A built-in subject may
 * stand alone without predicate or object.
 */
package org.melsanor.ore.gui.rule;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.event.ChangeEvent;

import org.melsanor.ore.data.Term;
import org.melsanor.ore.data.term.BuiltInTermItem;
import org.melsanor.ore.data.term.TermItem;
import org.melsanor.ore.gui.MainForm;
import org.melsanor.ore.gui.RuleForm;
import org.melsanor.ore.gui.item.builtin.BuiltInPanel;

public class TermEditAction extends MouseAdapter implements ActionListener {

    
    RuleForm ruleForm;
    
    public TermEditAction(RuleForm ruleForm) {
       super();
       this.ruleForm = ruleForm;
    }

    public void actionPerformed(ActionEvent e) {
        
        // Each input area counts only if its first component is a panel; otherwise that part stays
        // null.
        JPanel sujectPanel = null;
        if ((this.ruleForm.getSujectPanel().getComponentCount() > 0) && (this.ruleForm.getSujectPanel().getComponent(0) instanceof JPanel))
            sujectPanel = (JPanel)this.ruleForm.getSujectPanel().getComponent(0);
            
        JPanel objectPanel = null;
        if ((this.ruleForm.getObjectPanel().getComponentCount() > 0) && (this.ruleForm.getObjectPanel().getComponent(0) instanceof JPanel))
            objectPanel = (JPanel)this.ruleForm.getObjectPanel().getComponent(0);
        
        JPanel propertyPanel = null;
        if ((this.ruleForm.getPredicatePanel().getComponentCount() > 0) && (this.ruleForm.getPredicatePanel().getComponent(0) instanceof JPanel))
            propertyPanel = (JPanel)this.ruleForm.getPredicatePanel().getComponent(0);

        // Imported rules are rejected before any input is read into term items.
        if (this.ruleForm.getRule().getImported()) {
            JOptionPane.showMessageDialog(MainForm.getMainForm().getVentana(),"An imported rule can't be modified");
            return;
        }

        // A built-in subject needs no predicate or object panel
        if (sujectPanel == null || (!(sujectPanel instanceof BuiltInPanel) && (propertyPanel == null || objectPanel == null))) {
            JOptionPane.showMessageDialog(MainForm.getMainForm().getVentana(),"Error any of Argument/Predicade not has been stablished");
            return;
        }
        
        // The selected combo entry serves as a template, and its clone, not the combo entry, is
        // filled from the panel.
        TermItem molde, subject = null;
        if (this.ruleForm.getSubjectComboBox().getSelectedIndex() != -1) {
            molde = (TermItem)this.ruleForm.getSubjectComboBox().getSelectedItem();
            subject = (TermItem)molde.clone();
            subject.fillDataFromInputPanel(sujectPanel);
        }
        
        TermItem object = null;
        if (this.ruleForm.getObjectComboBox().getSelectedIndex() != -1) {
            molde = (TermItem)this.ruleForm.getObjectComboBox().getSelectedItem();
            object = (TermItem)molde.clone();
            object.fillDataFromInputPanel(objectPanel);
        }
        
        TermItem property = null;
        if (this.ruleForm.getPredicateComboBox().getSelectedIndex() != -1) {
            molde = (TermItem)this.ruleForm.getPredicateComboBox().getSelectedItem();
            property = (TermItem)molde.clone();
            property.fillDataFromInputPanel(propertyPanel);
        }
        
        // A built-in subject needs no predicate or object
        if (subject == null || (!(subject instanceof BuiltInTermItem) && (property == null || object == null))) {
            JOptionPane.showMessageDialog(MainForm.getMainForm().getVentana(),"Error any of Argument/Predicade not has been selected");
            return;
        }
        
        // Subject, predicate and object are validated in that order, and the first failure stops
        // the edit with its own message.
        if (!subject.isValid()) {
            JOptionPane.showMessageDialog(MainForm.getMainForm().getVentana(),"Error there are an error in the subject");
            return;
        }
        if (property != null && !property.isValid()) {
            JOptionPane.showMessageDialog(MainForm.getMainForm().getVentana(),"Error there are an error in the predicate");
            return;
        }
        // For a non-built-in subject, the check above guarantees that object is set whenever
        // property is set; a built-in subject with a predicate may still lack it.
        if (property != null && (object == null || !object.isValid())) {
            JOptionPane.showMessageDialog(MainForm.getMainForm().getVentana(),"Error there are an error in the object");
            return;
        }

        // Validates and lays out the dialog again and repaints it through its graphics before the
        // term is changed.
        this.ruleForm.getDialog().validate();
        this.ruleForm.getDialog().doLayout();
        this.ruleForm.getDialog().update(this.ruleForm.getDialog().getGraphics());

        Term term;
        JTable antecedentTable = this.ruleForm.getAntecedentTable();
        JTable consequentTable = this.ruleForm.getConsecuentTable();
        // The row selection is checked only after the inputs pass validation, so input errors are
        // reported first.
        if (antecedentTable.getSelectedRow() < 0 && consequentTable.getSelectedRow() < 0) {
            JOptionPane.showMessageDialog(MainForm.getMainForm().getMainPanel(),"Error. You must to select an antecedent or consequent");
            return;
        }
        
        // The antecedent selection is preferred over the consequent one; column 4 of the model
        // holds the Term.
        if (antecedentTable.getSelectedRow() >= 0) {
            this.ruleForm.getRule().getAntecedents();
            term = (Term)antecedentTable.getModel().getValueAt(antecedentTable.getSelectedRow(),4);
        } else {
            this.ruleForm.getRule().getConsecuents();
            term = (Term)consequentTable.getModel().getValueAt(consequentTable.getSelectedRow(),4);
        }
        // Object and predicate may be null here when the subject is a built-in.
        term.setSuject(subject);
        term.setObject(object);
        term.setPredicate(property);
        // Cancelling editing in both tables closes any open editor so the repaint shows the
        // updated term.
        this.ruleForm.getAntecedentTable().editingCanceled(new ChangeEvent(this));
        this.ruleForm.getConsecuentTable().editingCanceled(new ChangeEvent(this));

        this.ruleForm.getAntecedentTable().repaint();
        this.ruleForm.getConsecuentTable().repaint();
    }
}
