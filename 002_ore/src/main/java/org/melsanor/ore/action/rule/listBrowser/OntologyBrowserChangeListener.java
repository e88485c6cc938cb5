/*
 * Refreshes the shared information pane whenever the browser's tab selection changes. It finds the
 * first visible tab component, builds the click listener for that view over the form's tree or
 * list, and calls its handler with a null event so the pane shows that view's current selection.
 */
package org.melsanor.ore.action.rule.listBrowser;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.melsanor.ore.gui.RuleForm;

public class OntologyBrowserChangeListener implements ChangeListener {

    private RuleForm ruleForm;

    public OntologyBrowserChangeListener(RuleForm rf) {
        this.ruleForm = rf;
    }

    public void stateChanged(ChangeEvent e) {
        int element = 0;
        // A JTabbedPane shows only the selected tab's component, so the first visible one is the
        // current tab; the pane must hold at least five tabs or getComponentAt throws.
        for (; element < 5; element++) {
            if (ruleForm.getOntologyBrowerTabbedPane().getComponentAt(element).isVisible()) break;
        }
        // Reaching 5 means no tab was visible.
        if (element == 5) {
            ruleForm.getInformationArea().setText("");
            return;
        }
        // Index fixes the view: 0 tree, 1 object properties, 2 data properties, 3 instances, 4
        // variables; selecting the third tab gives element 2.
        switch (element) {
            case 0:
                OntologyTreeMouseListener otml = new OntologyTreeMouseListener(this.ruleForm.getOntologyTree(), this.ruleForm.getInformationArea());
                otml.mouseClicked(null);
                break;
            case 1:
                ObjectPropertyListMouseListener oplml = new ObjectPropertyListMouseListener(this.ruleForm.getObjectPropertyList(), this.ruleForm.getInformationArea());
                oplml.mouseClicked(null);
                break;
            case 2:
                DataPropertyListMouseListener dplml = new DataPropertyListMouseListener(this.ruleForm.getDataPropertyList(), this.ruleForm.getInformationArea());
                dplml.mouseClicked(null);
                break;
            case 3:
                InstanceListMouseListener ilml = new InstanceListMouseListener(this.ruleForm.getInstanceList(), this.ruleForm.getInformationArea());
                ilml.mouseClicked(null);
                break;
            case 4:
                VariableListMouseListener vlml = new VariableListMouseListener(this.ruleForm.getVariableList(), this.ruleForm.getInformationArea());
                vlml.mouseClicked(null);
                break;
        }
    }
}
