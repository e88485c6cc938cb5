/*
 * Replaces the object step's input panel when the object combo changes. For an individual object
 * under an object-property predicate, it also preselects the property's range in the new panel's
 * individual tree. To do this it fills the selected predicate item from the predicate panel to
 * learn which property was chosen, takes that property's range URI and searches the tree from its
 * root with Util.selectInArbol. On a match the node is selected, expanded and scrolled into view
 * before the panel is added and the dialog is repainted.
 */
package org.melsanor.ore.action.rule.form;

import com.hp.hpl.jena.ontology.OntResource;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

import org.melsanor.ore.data.term.IndividualTermItem;
import org.melsanor.ore.data.term.ObjectPropertyTermItem;
import org.melsanor.ore.data.term.TermItem;
import org.melsanor.ore.gui.RuleForm;
import org.melsanor.ore.gui.item.individual.IndividualPanel;
import org.melsanor.ore.util.Util;

public class ComboObjectChangeListener implements ItemListener {
	JPanel container;

	RuleForm ruleForm;

	public ComboObjectChangeListener(JPanel container, RuleForm form) {
		this.container = container;
		this.ruleForm = form;
	}

	@SuppressWarnings("unchecked")
	public void itemStateChanged(ItemEvent e) {
		JComboBox comboBox = (JComboBox) e.getSource();
		String uri = "";
		container.removeAll();
		TermItem item = (TermItem) comboBox.getSelectedItem();
		// A null selection, as when the add action resets the combo to -1, leaves the container
		// empty and skips the relayout.
		if (item == null) {
			return;
		}
		JPanel panel = item.provideVisualPanelForInput();
		// Preselect the individuals matching the range of the chosen object property
		if (ruleForm.getPredicateComboBox()
				.getSelectedItem() instanceof ObjectPropertyTermItem
				&& ruleForm.getObjectComboBox().getSelectedItem() instanceof IndividualTermItem) {
			TermItem ti = (TermItem) ruleForm.getPredicateComboBox()
					.getSelectedItem();
			// The selected predicate item is used as a scratch object: filling it from component 0
			// of the predicate panel, which must be that property's input panel, gives the
			// property reference read next.
			ti.fillDataFromInputPanel((JPanel) ruleForm.getPredicatePanel()
					.getComponent(0));
			ObjectPropertyTermItem opti = (ObjectPropertyTermItem) ti;
			OntResource ontResource = opti.getObjectPropertyRef().getRange();
			// A property with no range, or an anonymous one, leaves uri empty.
			if (ontResource != null && ontResource.getURI() != null)
				uri = ontResource.getURI();

			JTree t = null;
			IndividualPanel cp = (IndividualPanel) panel;
			t = cp.getListOfIndividual();

			// An empty uri (no named range) means nothing is preselected.
			if (t != null && !uri.equals("")) {
				TreePath select = Util.selectInArbol(uri, t.getModel().getRoot(), t
						.getModel(), new TreePath(t.getModel().getRoot()));
				if (select != null) {
					t.setScrollsOnExpand(true);
					t.setExpandsSelectedPaths(true);
					t.fireTreeExpanded(select);
					t.setSelectionPath(select);
					t.expandPath(select);
					t.scrollPathToVisible(select);
				}
			}
		}
		container.add(panel);
		ruleForm.getDialog().validate();

		ruleForm.getDialog().doLayout();
		ruleForm.getDialog().update(ruleForm.getDialog().getGraphics());
	}
}
