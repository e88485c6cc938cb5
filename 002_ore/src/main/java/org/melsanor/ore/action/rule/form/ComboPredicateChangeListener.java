/*
 * Replaces the predicate step's input panel when the predicate combo changes. When the subject is
 * an individual or a variable and the predicate a data or object property, it also preselects the
 * subject's class in the new panel's property tree. For an individual the class comes from its
 * ontology class; for a variable it comes from the shared VariableCollection, and only when that
 * variable has exactly one type. The class URI is searched from the tree's root with
 * Util.selectInArbol and, on a match, selected, expanded and scrolled into view before the panel
 * is added and the dialog is repainted.
 */
package org.melsanor.ore.action.rule.form;

import com.hp.hpl.jena.ontology.OntClass;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

import org.melsanor.ore.data.VariableCollection;
import org.melsanor.ore.data.term.ClassTermItem;
import org.melsanor.ore.data.term.DataPropertyTermItem;
import org.melsanor.ore.data.term.IndividualTermItem;
import org.melsanor.ore.data.term.ObjectPropertyTermItem;
import org.melsanor.ore.data.term.TermItem;
import org.melsanor.ore.data.term.VariableTermItem;
import org.melsanor.ore.gui.RuleForm;
import org.melsanor.ore.gui.item.dataProperty.DataPropertyPanel;
import org.melsanor.ore.gui.item.objectProperty.ObjectPropertyPanel;
import org.melsanor.ore.gui.item.variable.Variable;
import org.melsanor.ore.util.Util;

public class ComboPredicateChangeListener implements ItemListener {
  JPanel container;

  RuleForm ruleForm;

  public ComboPredicateChangeListener(JPanel container, RuleForm form) {
    this.container = container;
    this.ruleForm = form;
  }

  @SuppressWarnings({ "unchecked", "unused" })
  public void itemStateChanged(ItemEvent e) {
    JComboBox comboBox = (JComboBox) e.getSource();
    String uri = "";
    container.removeAll();
    TermItem item = (TermItem) comboBox.getSelectedItem();
    if (item == null) {
      return;
    }

    JPanel panel = item.provideVisualPanelForInput();
    // Find the class of the subject so the matching properties can be preselected
    if ((ruleForm.getSubjectComboBox().getSelectedItem() instanceof IndividualTermItem || ruleForm.getSubjectComboBox()
        .getSelectedItem() instanceof VariableTermItem)
        && (ruleForm.getPredicateComboBox().getSelectedItem() instanceof DataPropertyTermItem || ruleForm
            .getPredicateComboBox().getSelectedItem() instanceof ObjectPropertyTermItem)) {
      TermItem ti = (TermItem) ruleForm.getSubjectComboBox().getSelectedItem();
      // Filling the selected subject item from component 0 of the subject panel yields the
      // individual or variable picked there, so that panel must hold the subject kind's input
      // panel.
      ti.fillDataFromInputPanel((JPanel) ruleForm.getSujectPanel().getComponent(0));

      if (ruleForm.getSubjectComboBox().getSelectedItem() instanceof IndividualTermItem) {
        IndividualTermItem individual = (IndividualTermItem) ti;
        // Passing true asks Jena for a direct class of the individual, not an inherited one.
        OntClass ontClass = individual.getIndividualRef().getOntClass(true);
        uri = ontClass.getURI();
      } else {
        VariableTermItem variable = (VariableTermItem) ti;
        Variable var = VariableCollection.getVariableCollection().getVariableByName(
            variable.getVariableRef().getName());
        // A variable with zero or several types gives no single class. For example, types {A, B}
        // have size 2, so uri stays empty and nothing is preselected.
        if (var != null && var.getTypes().size() == 1) {
          ClassTermItem cti = (ClassTermItem) var.getTypes().toArray()[0];
          OntClass ontClass = cti.getClassRef();
          uri = ontClass.getURI();
        }

      }
    }
    JTree t = null;
    // Only object- and data-property panels expose a tree; for any other panel t stays null and
    // the selection step is skipped.
    if (panel instanceof ObjectPropertyPanel) {
      ObjectPropertyPanel cp = (ObjectPropertyPanel) panel;
      t = cp.getListOfObjectProperty();
    } else if (panel instanceof DataPropertyPanel) {
      DataPropertyPanel cp = (DataPropertyPanel) panel;
      t = cp.getListOfDataProperties();
    }
    if (t != null && !uri.equals("")) {
      TreePath select = Util.selectInArbol(uri, t.getModel().getRoot(), t.getModel(), new TreePath(t.getModel()
          .getRoot()));
      if (select != null) {
        t.setScrollsOnExpand(true);
        t.setExpandsSelectedPaths(true);
        t.fireTreeExpanded(select);
        t.setSelectionPath(select);
        t.expandPath(select);
        t.scrollPathToVisible(select);
      }
    }

    container.add(panel);
    ruleForm.getDialog().validate();

    ruleForm.getDialog().doLayout();
    ruleForm.getDialog().update(ruleForm.getDialog().getGraphics());
  }
}
