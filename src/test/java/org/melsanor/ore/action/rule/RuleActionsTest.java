/*
 * Exercises the rule editor form and the main form's rule buttons on the people.owl rules, loaded
 * once for the class. Tests build a RuleForm directly and drive it through its buttons and row
 * clicks. Dialogs are answered through RuleFormSupport.answer, whose returned message is asserted.
 * The rule collection is shared, so changes stay visible to later tests: the edit test changes
 * AnnRule itself, while other tests work on rules filled through importRule.
 */
package org.melsanor.ore.action.rule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.melsanor.ore.gui.RuleFormSupport.NS;
import static org.melsanor.ore.gui.RuleFormSupport.answer;
import static org.melsanor.ore.gui.RuleFormSupport.cell;
import static org.melsanor.ore.gui.RuleFormSupport.find;
import static org.melsanor.ore.gui.RuleFormSupport.pick;
import static org.melsanor.ore.gui.RuleFormSupport.select;
import static org.melsanor.ore.gui.RuleFormSupport.variable;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.JTree;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.rules.Timeout;
import org.melsanor.ore.data.Rule;
import org.melsanor.ore.data.RuleCollection;
import org.melsanor.ore.data.Term;
import org.melsanor.ore.data.term.ValueTermItem;
import org.melsanor.ore.gui.MainForm;
import org.melsanor.ore.gui.RuleForm;
import org.melsanor.ore.gui.RuleFormSupport;
import org.melsanor.ore.gui.item.builtin.BuiltInPanel;
import org.melsanor.ore.gui.item.individual.IndividualPanel;
import org.melsanor.ore.gui.item.variable.VariablePanel;
import org.melsanor.ore.util.OntologyManagerStrategy;

import com.hp.hpl.jena.ontology.ObjectProperty;
import com.hp.hpl.jena.ontology.OntModel;

/**
 * Edit, Copy, Remove and Remove All Rules on the rules of samples/people.owl, and the Next of
 * step 2.
 */
public class RuleActionsTest {

	/**
	 * Each test gets 60 seconds, so a dialog left waiting fails that test instead of stalling the
	 * run.
	 */
	@org.junit.Rule
	public Timeout guard = Timeout.seconds(60);

	@BeforeClass
	public static void loadPeople() {
		RuleFormSupport.load("people.owl");
	}

	private static Rule rule(String name) {
		return RuleCollection.getRuleCollection().getRuleByName(name);
	}

	/** A click on a row, as the user gives it. */
	private static void click(JTable t, int row) {
		// The row is selected first, then a MOUSE_CLICKED event is dispatched 2 pixels inside its
		// first cell, where the form loads the term.
		t.setRowSelectionInterval(row, row);
		Rectangle r = t.getCellRect(row, 0, true);
		t.dispatchEvent(new MouseEvent(t, MouseEvent.MOUSE_CLICKED, 0, 0, r.x + 2, r.y + 2, 1, false));
	}

	private static String selected(java.awt.Container step) {
		// Text of the tree node selected in a step panel, which for a class or property is its
		// full URI.
		return String.valueOf(((JTree) find(step, JTree.class)).getSelectionPath().getLastPathComponent());
	}

	@Test
	public void editRuleLoadsATermModifiesReordersDisablesDeletesAndFinishWritesBack() throws Exception {
		Rule original = rule("AnnRule");
		final RuleForm f = new RuleForm(original);
		JTable ifs = f.getAntecedentTable();
		assertEquals("AnnRule", f.getRuleNameField().getText());
		assertEquals(2, ifs.getRowCount());

		// Clicking row 0 loads its term into the step panels: subject variable x and object
		// Person.
		click(ifs, 0);
		assertEquals("x", ((VariablePanel) f.getSujectPanel().getComponent(0)).getField().getText());
		assertEquals(NS + "Person", selected(f.getObjectPanel()));
		select((javax.swing.JPanel) f.getObjectPanel().getComponent(0), "Man");
		f.getModifyButton().doClick();
		// Modify rewrites the selected row, which then shows the prefixed form :Man.
		assertEquals(":Man", cell(ifs, 0, 2));

		ifs.setRowSelectionInterval(0, 0);
		// Down moves the selected term one row, swapping it with sameAs, and Up moves it back.
		f.getDownTermButton().doClick();
		assertEquals("sameAs()|:Man", cell(ifs, 0, 1) + "|" + cell(ifs, 1, 2));
		f.getUpTermButton().doClick();
		assertEquals(":Man|sameAs()", cell(ifs, 0, 2) + "|" + cell(ifs, 1, 1));

		// Column 4 holds the disabled flag as a check box editor. stopCellEditing commits it to
		// the rule's term.
		ifs.editCellAt(1, 4);
		((JCheckBox) ifs.getEditorComponent()).doClick();
		ifs.getCellEditor().stopCellEditing();
		assertTrue(f.getRule().getAntecedents().get(1).getDisabled());
		assertEquals("true", cell(ifs, 1, 4));

		ifs.setRowSelectionInterval(1, 1);
		assertEquals("Are you sure?", answer(() -> f.getDeleteAntConButton().doClick(), "Yes", null));
		assertEquals(1, ifs.getRowCount());

		// The original keeps two antecedents while the form deletes one. Only Finish writes the
		// form's rule back, leaving one.
		assertEquals(2, original.getAntecedents().size());
		f.getFinishRuleButton().doClick();
		assertEquals(1, original.getAntecedents().size());
		assertTrue(original.toAbstractSWRL().contains(":Man"));
	}

	@Test
	public void clickingATermOfAKindTheBasicListsLeaveOutLoadsTheRest() throws Exception {
		// Basic mode offers no differentFrom predicate and no literal subject; loaded rules can
		// hold both.
		Rule r = new Rule();
		// r gets SiblingRule's terms. The test then adds a term whose subject is the int literal
		// 5, and puts the third antecedent first among the consequents.
		r.importRule(rule("SiblingRule"));
		Term different = r.getAntecedents().get(2);
		Term literal = (Term) r.getAntecedents().get(0).clone();
		ValueTermItem five = new ValueTermItem();
		five.setValue("5");
		five.setType("int");
		literal.setSuject(five);
		r.getAntecedents().add(literal);
		r.getConsecuents().add(0, (Term) different.clone());
		RuleForm f = new RuleForm(r);

		// Row 2, the differentFrom term, shows object y. Row 0 is clicked in between, so row 3,
		// the literal-subject term, loads fresh and shows hasParent.
		click(f.getAntecedentTable(), 2);
		assertEquals("y", ((VariablePanel) f.getObjectPanel().getComponent(0)).getField().getText());
		click(f.getAntecedentTable(), 0);
		click(f.getAntecedentTable(), 3);
		assertEquals(NS + "hasParent", selected(f.getPredicatePanel()));

		// A new form, so the consequent click starts from one no term has been loaded into.
		f = new RuleForm(r);
		click(f.getConsecuentTable(), 0);
		assertEquals("x", ((VariablePanel) f.getSujectPanel().getComponent(0)).getField().getText());
		assertEquals("y", ((VariablePanel) f.getObjectPanel().getComponent(0)).getField().getText());
	}

	@Test
	public void nextOfStep2RefusesAMissingProperty() throws Exception {
		final RuleForm f = new RuleForm();
		// Step 1 gets variable z and step 2 an Object Property with none selected, so moving on to
		// the object is refused and its combo stays disabled.
		variable(pick(f.getSubjectComboBox(), f.getSujectPanel(), "Variable"), "z");
		f.getToPredicateButton().doClick();
		pick(f.getPredicateComboBox(), f.getPredicatePanel(), "Object Property");
		assertEquals("You have to complete correctly the step number 2.", answer(() -> f.getToObjectButton().doClick(), "OK", null));
		assertFalse(f.getObjectComboBox().isEnabled());
	}

	@Test
	public void anIndividualObjectOfAPropertyWithNoRangeGetsItsPanel() throws Exception {
		OntModel m = OntologyManagerStrategy.getOntologyManager().getBaseModelWithImports();
		// knows gets a domain but no range in the shared model and is removed in finally, so other
		// tests never see it.
		ObjectProperty knows = m.createObjectProperty(NS + "knows");
		knows.addDomain(m.getOntClass(NS + "Person"));
		try {
			RuleForm f = new RuleForm();
			variable(pick(f.getSubjectComboBox(), f.getSujectPanel(), "Variable"), "z");
			f.getToPredicateButton().doClick();
			select(pick(f.getPredicateComboBox(), f.getPredicatePanel(), "Object Property"), "knows");
			f.getToObjectButton().doClick();
			assertTrue(pick(f.getObjectComboBox(), f.getObjectPanel(), "Individual") instanceof IndividualPanel);
		} finally {
			knows.remove();
		}
	}

	@Test
	public void modifyWithABuiltInSubjectAPredicateAndNoObjectShowsTheObjectError() throws Exception {
		Rule r = new Rule();
		r.importRule(rule("ParentRule"));
		r.setImported(false);
		final RuleForm f = new RuleForm(r);
		click(f.getAntecedentTable(), 0);
		((BuiltInPanel) pick(f.getSubjectComboBox(), f.getSujectPanel(), "Built In")).getValue().setText("equal");
		f.getToPredicateButton().doClick();
		select(pick(f.getPredicateComboBox(), f.getPredicatePanel(), "Object Property"), "hasChild");
		// A built-in subject equal, with hasChild as predicate and no object chosen, makes Modify
		// report the object error.
		assertEquals("Error there are an error in the object", answer(() -> f.getModifyButton().doClick(), "OK", null));
	}

	/**
	 * y and x each appear twice in the rule, yet the list holds each of them once, in the order
	 * shown.
	 */
	@Test
	public void aRuleDeclaresEachOfItsVariablesOnce() {
		// ParentRule: hasChild(?x, ?y) -> hasParent(?y, ?x)
		assertEquals("[y, x]", rule("ParentRule").getDeclaredVariables().toString());
	}

	@Test
	public void copyAsksAUniqueNameRemoveRefusesAnImportedRuleRemoveAllKeepsIt() throws Exception {
		final MainForm m = MainForm.getMainForm();
		JTable table = m.getTableRules();
		int rows = table.getRowCount();
		for (int i = 0; i < rows; i++)
			if (((Rule) table.getValueAt(i, 1)).getRuleName().equals("AdultRule"))
				table.setRowSelectionInterval(i, i);
		// Copy asks for a name, answered with AdultCopy. The copy is added, selected, and has as
		// many antecedents as AdultRule.
		assertEquals("Rule's name input", answer(() -> m.getCopyRuleButton().doClick(), "OK", "AdultCopy"));
		assertEquals(rows + 1, table.getRowCount());
		assertEquals("AdultCopy", ((Rule) table.getValueAt(table.getSelectedRow(), 1)).getRuleName());
		assertEquals(rule("AdultRule").getAntecedents().size(), rule("AdultCopy").getAntecedents().size());

		// As a rule read from an owl:imports ontology is flagged.
		rule("ParentRule").setImported(true);
		// Remove on the imported rule shows a message and leaves the rule in the collection.
		for (int i = 0; i < table.getRowCount(); i++)
			if (((Rule) table.getValueAt(i, 1)).getRuleName().equals("ParentRule"))
				table.setRowSelectionInterval(i, i);
		assertNotNull(answer(() -> m.getRemoveRuleButton().doClick(), "OK", null));
		assertNotNull(rule("ParentRule"));

		// Index rows is the first row past the original ones, where the copy was added.
		table.setRowSelectionInterval(rows, rows);
		assertEquals("Are you sure to delete the selected rule?", answer(() -> m.getRemoveRuleButton().doClick(), "Yes", null));
		assertNull(rule("AdultCopy"));

		// Remove All leaves a single rule, the imported ParentRule.
		assertEquals("Are you sure to delete all the loaded rules?", answer(() -> new RemoveAllRulesAction().actionPerformed(null), "Yes", null));
		assertEquals(1, RuleCollection.getRuleCollection().getRules().size());
		assertNotNull(rule("ParentRule"));
	}
}
