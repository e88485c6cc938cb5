/*
 * Tests RuleForm, which builds a rule from subject, predicate and object steps, on the people.owl
 * ontology loaded once for the class. Each test makes a new RuleForm and fills a step through
 * RuleFormSupport: pick a kind in the step's combo, then type a variable or select a tree node in
 * the panel it shows. The test then adds the triple to the antecedent or consequent table. Tables
 * and lists are read back through their renderers, so the checks compare the text a user sees.
 * Tests that switch to advanced mode rely on the @After method to restore basic mode.
 */
package org.melsanor.ore.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.melsanor.ore.gui.RuleFormSupport.answer;
import static org.melsanor.ore.gui.RuleFormSupport.cell;
import static org.melsanor.ore.gui.RuleFormSupport.pick;
import static org.melsanor.ore.gui.RuleFormSupport.select;
import static org.melsanor.ore.gui.RuleFormSupport.variable;

import com.hp.hpl.jena.ontology.OntModel;
import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;

import java.awt.event.MouseEvent;
import java.io.StringReader;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.rules.Timeout;
import org.melsanor.ore.data.Rule;
import org.melsanor.ore.data.RuleCollection;
import org.melsanor.ore.gui.item.builtin.BuiltInPanel;
import org.melsanor.ore.gui.item.dataProperty.DataPropertyTreeModelBK;
import org.melsanor.ore.gui.item.dataRange.DataRangePanel;
import org.melsanor.ore.gui.item.objectProperty.ObjectPropertyTableModelDeclaredDirect;
import org.melsanor.ore.gui.item.objectProperty.ObjectPropertyTableModelStmt;
import org.melsanor.ore.gui.item.value.ValuePanel;
import org.melsanor.ore.gui.item.variable.Variable;
import org.melsanor.ore.gui.item.variable.VariablePanel;
import org.melsanor.ore.util.Behavior;
import org.melsanor.ore.util.OntologyManagerStrategy;
import org.melsanor.ore.util.Util;

/**
 * New Rule in Basic and Advanced mode with every term kind, built-in arguments, and the browser
 * tabs, on samples/people.owl.
 */
public class RuleFormTest {

	/**
	 * Each test is stopped after 60 seconds, so a modal dialog left unanswered cannot hang the
	 * run.
	 */
	@org.junit.Rule
	public Timeout guard = Timeout.seconds(60);

	/**
	 * Loads once for the whole class. The rule collection keeps the rules earlier tests add, so
	 * rule counts are compared before and after instead of as fixed numbers.
	 */
	@BeforeClass
	public static void loadPeople() {
		RuleFormSupport.load("people.owl");
	}

	@After
	public void basicMode() {
		// true selects basic mode, matching the false that tests pass for advanced. Running this
		// after each test keeps one test's mode from reaching the next.
		Behavior.changeMode(true);
	}

	private static ArrayList<Rule> rules() {
		// A copy, so a list taken before a change keeps its old size.
		return new ArrayList<Rule>(RuleCollection.getRuleCollection().getRules());
	}

	@Test
	public void newRuleInBasicModeStepByStep() {
		RuleForm f = new RuleForm();
		// Variable is entry 0 of the combo: its panel appears only because no entry starts selected.
		JPanel s = pick(f.getSubjectComboBox(), f.getSujectPanel(), "Variable");
		assertTrue("New Var. picked first unlocks the name field", ((VariablePanel) s).getField().isEnabled());
		variable(s, "z");
		// In basic mode the predicate step stays closed until the To Predicate button moves on,
		// and To Object opens the object step the same way.
		assertFalse(f.getPredicateComboBox().isEnabled());
		f.getToPredicateButton().doClick();
		assertTrue(f.getPredicateComboBox().isEnabled());
		select(pick(f.getPredicateComboBox(), f.getPredicatePanel(), "Object Property"), "hasChild");
		f.getToObjectButton().doClick();
		select(pick(f.getObjectComboBox(), f.getObjectPanel(), "Individual"), "Bob");
		f.getAddAntecedentButton().doClick();

		JTable ifs = f.getAntecedentTable();
		assertEquals(1, ifs.getRowCount());
		// The five columns are subject, predicate, object, built-in arguments (empty here) and a
		// flag. cell renders the flag's button as its selected state, so this row's flag reads
		// false.
		assertEquals("z|:hasChild|#:Bob||false", cell(ifs, 0, 0) + "|" + cell(ifs, 0, 1) + "|" + cell(ifs, 0, 2) + "|" + cell(ifs, 0, 3) + "|" + cell(ifs, 0, 4));

		VariablePanel v = (VariablePanel) pick(f.getSubjectComboBox(), f.getSujectPanel(), "Variable");
		// Choosing the existing variable z in the combo must copy its name into the field.
		v.getVariableCombo().setSelectedItem(new Variable("z"));
		assertEquals("z", v.getField().getText());
		f.getToPredicateButton().doClick();
		pick(f.getPredicateComboBox(), f.getPredicatePanel(), "Type");
		f.getToObjectButton().doClick();
		select(pick(f.getObjectComboBox(), f.getObjectPanel(), "Class"), "Adult");
		f.getAddConsecuentButton().doClick();
		assertEquals(":Adult", cell(f.getConsecuentTable(), 0, 2));
		// The browser dialog's variable combo holds Variables and selects them.
		JComboBox vars = new OntologyForm(f, OntologyForm.SUBJECT).getVariableList();
		vars.setSelectedIndex(0);
		assertEquals(0, vars.getSelectedIndex());

		f.getRuleNameField().setText("ZRule");
		// New rules are appended, so the one made here lands at index before.
		int before = rules().size();
		f.getFinishRuleButton().doClick();
		assertEquals(before + 1, rules().size());
		Rule r = rules().get(before);
		assertEquals("ZRule", r.getRuleName());
		assertEquals(1, r.getAntecedents().size());
		assertEquals("#:Bob", r.getAntecedents().get(0).getObject().getReaderForm());
		// Finishing a valid rule closes the dialog.
		assertFalse(f.getDialog().isVisible());
	}

	@Test
	public void newRuleRefusesBlankNameAndIncompleteTermAndCancelDropsIt() throws Exception {
		final RuleForm f = new RuleForm();
		pick(f.getSubjectComboBox(), f.getSujectPanel(), "Variable");
		// The error is a modal message, so answer clicks on another thread, presses OK and returns
		// the text. Only the subject kind was picked, so no row is added.
		assertEquals("Error any of Argument/Predicade not has been stablished", answer(() -> f.getAddAntecedentButton().doClick(), "OK", null));
		assertEquals(0, f.getAntecedentTable().getRowCount());

		int before = rules().size();
		// A name made only of a space is refused like an empty one, and no rule is added.
		f.getRuleNameField().setText(" ");
		assertEquals("Error. The rule doesn't have a name!", answer(() -> f.getFinishRuleButton().doClick(), "OK", null));
		assertEquals(before, rules().size());

		// Cancel closes the dialog and adds nothing.
		f.getCancelRuleButton().doClick();
		assertEquals(before, rules().size());
		assertFalse(f.getDialog().isVisible());
	}

	@Test
	public void advancedModeOffersEveryTermKindAndBuiltInArguments() {
		// false selects advanced mode; the @After method sets basic again.
		Behavior.changeMode(false);
		RuleForm f = new RuleForm();
		// All three steps are open at once.
		assertTrue(f.getPredicateComboBox().isEnabled() && f.getObjectComboBox().isEnabled());

		variable(pick(f.getSubjectComboBox(), f.getSujectPanel(), "Variable"), "x");
		select(pick(f.getPredicateComboBox(), f.getPredicatePanel(), "Data Property"), "hasAge");
		// A Literal "18" of type int; the table later shows it quoted as "18".
		ValuePanel value = (ValuePanel) pick(f.getObjectComboBox(), f.getObjectPanel(), "Literal");
		value.getValue().setText("18");
		value.getTypes().setSelectedValue("int", true);
		f.getAddAntecedentButton().doClick();

		select(pick(f.getSubjectComboBox(), f.getSujectPanel(), "Individual"), "Ann");
		pick(f.getPredicateComboBox(), f.getPredicatePanel(), "Same");
		variable(pick(f.getObjectComboBox(), f.getObjectPanel(), "Variable"), "x");
		f.getAddAntecedentButton().doClick();

		variable(pick(f.getSubjectComboBox(), f.getSujectPanel(), "Variable"), "x");
		pick(f.getPredicateComboBox(), f.getPredicatePanel(), "Different");
		select(pick(f.getObjectComboBox(), f.getObjectPanel(), "Individual"), "Bob");
		f.getAddAntecedentButton().doClick();

		variable(pick(f.getSubjectComboBox(), f.getSujectPanel(), "Variable"), "a");
		pick(f.getPredicateComboBox(), f.getPredicatePanel(), "Type");
		((DataRangePanel) pick(f.getObjectComboBox(), f.getObjectPanel(), "Data Range")).getTypes().setSelectedValue("int", true);
		f.getAddAntecedentButton().doClick();

		// A built-in with three arguments added through BuiltInOntologyForm; one is then deleted
		// with its own button.
		BuiltInPanel b = (BuiltInPanel) pick(f.getSubjectComboBox(), f.getSujectPanel(), "Built In");
		b.getValue().setText("greaterThan");
		// Each BuiltInOntologyForm built on the panel's parameter list adds one argument when
		// accepted. Here that is variable a, then literal 5 of type int, then individual Carl, for
		// three rows.
		BuiltInOntologyForm arg = new BuiltInOntologyForm(b, b.getAdditionalParameters());
		arg.getVariableList().setSelectedIndex(0);
		assertTrue("New Var. picked first unlocks the name field", arg.getVariableField().isEnabled());
		arg.getVariableField().setText("a");
		arg.getAcceptButton().doClick();
		arg = new BuiltInOntologyForm(b, b.getAdditionalParameters());
		arg.getValueField().setText("5");
		arg.getLiteralList().setSelectedValue("int", true);
		arg.getAcceptButton().doClick();
		arg = new BuiltInOntologyForm(b, b.getAdditionalParameters());
		JTree t = arg.getOntologyTree();
		t.setSelectionPath(Util.selectInArbol(RuleFormSupport.NS + "Carl", t.getModel().getRoot(), t.getModel(), new TreePath(t.getModel().getRoot())));
		arg.getAcceptButton().doClick();
		JTable args = b.getAdditionalTableParameters();
		assertEquals(3, args.getRowCount());
		// Row 2 shows 3 in column 0, so positions are counted from 1, and the individual in column
		// 1.
		assertEquals("3|#:Carl", cell(args, 2, 0) + "|" + cell(args, 2, 1));
		// editCellAt makes column 2's delete button the table's editor component, so it can be
		// clicked. Removing Carl leaves two parameters in both the list and the table.
		args.editCellAt(2, 2);
		((JButton) args.getEditorComponent()).doClick();
		assertEquals(2, b.getAdditionalParameters().size());
		assertEquals(2, args.getRowCount());
		f.getAddAntecedentButton().doClick();

		JTable ifs = f.getAntecedentTable();
		// Five rows: data property, sameAs, differentFrom, data range type, and the built-in. The
		// built-in row lists its remaining arguments in column 3 as "a, \"5\"".
		assertEquals(5, ifs.getRowCount());
		assertEquals("x|:hasAge|\"18\"", cell(ifs, 0, 0) + "|" + cell(ifs, 0, 1) + "|" + cell(ifs, 0, 2));
		assertEquals("#:Ann|sameAs()|x", cell(ifs, 1, 0) + "|" + cell(ifs, 1, 1) + "|" + cell(ifs, 1, 2));
		assertEquals("differentFrom()", cell(ifs, 2, 1));
		assertEquals("int", cell(ifs, 3, 2));
		assertEquals("a, \"5\"", cell(ifs, 4, 3));

		// Del All Param empties the list the table shows.
		b = (BuiltInPanel) pick(f.getSubjectComboBox(), f.getSujectPanel(), "Built In");
		// One argument is added first, so Del All Param has something to clear.
		arg = new BuiltInOntologyForm(b, b.getAdditionalParameters());
		arg.getValueField().setText("1");
		arg.getLiteralList().setSelectedValue("int", true);
		arg.getAcceptButton().doClick();
		RuleFormSupport.button(b, "Del All Param").doClick();
		assertEquals(0, b.getAdditionalTableParameters().getRowCount());
	}

	@Test
	public void browserTabsListTheOntologyWithFindAndCheckBoxes() {
		RuleForm f = new RuleForm();
		// Each value is read through the list's renderer. Index 1 of the object property list must
		// be :hasChild, and the instance list must hold four individuals, Ann first.
		assertEquals(":hasChild", shown(f.getObjectPropertyList(), 1));
		assertEquals(":hasAge", shown(f.getDataPropertyList(), 1));
		assertEquals(4, f.getInstanceList().getModel().getSize());
		assertEquals(":Ann", shown(f.getInstanceList(), 0));

		// Typing "C" in the individual field must narrow the instance list to one entry, :Carl.
		f.getIndividualTextField().setText("C");
		assertEquals(1, f.getInstanceList().getModel().getSize());
		assertEquals(":Carl", shown(f.getInstanceList(), 0));

		JTree tree = f.getOntologyTree();
		// Bob is absent from the browser tree until the Individual box is checked. A second click
		// restores the box.
		assertNull(Util.selectInArbol(RuleFormSupport.NS + "Bob", tree.getModel().getRoot(), tree.getModel(), new TreePath(tree.getModel().getRoot())));
		f.getIndividualCheckBox().doClick();
		assertNotNull(Util.selectInArbol(RuleFormSupport.NS + "Bob", tree.getModel().getRoot(), tree.getModel(), new TreePath(tree.getModel().getRoot())));
		f.getIndividualCheckBox().doClick();

		variable(pick(f.getSubjectComboBox(), f.getSujectPanel(), "Variable"), "w");
		f.getToPredicateButton().doClick();
		pick(f.getPredicateComboBox(), f.getPredicatePanel(), "Type");
		f.getToObjectButton().doClick();
		select(pick(f.getObjectComboBox(), f.getObjectPanel(), "Class"), "Man");
		f.getAddAntecedentButton().doClick();
		// Once variable w is used in an antecedent, it appears first in the variable list.
		assertEquals("w", shown(f.getVariableList(), 0));
	}

	@Test
	public void browserTreesNumberEachChildAsGetChildDoes() {
		Behavior.changeMode(false);
		RuleForm f = new RuleForm();
		// The built-in argument form is built while the subject step still shows the Built In
		// panel.
		BuiltInPanel b = (BuiltInPanel) pick(f.getSubjectComboBox(), f.getSujectPanel(), "Built In");
		TreeModel builtIn = new BuiltInOntologyForm(b, b.getAdditionalParameters()).getOntologyTree().getModel();
		// The property panels need a filled subject.
		variable(pick(f.getSubjectComboBox(), f.getSujectPanel(), "Variable"), "x");
		// Nine models in all: the browser tree, the built-in argument tree, the class, object
		// property, data property and individual trees of the step panels, and three models built
		// directly.
		TreeModel[] models = { f.getOntologyTree().getModel(), builtIn, tree(pick(f.getObjectComboBox(), f.getObjectPanel(), "Class")),
				tree(pick(f.getPredicateComboBox(), f.getPredicatePanel(), "Object Property")), tree(pick(f.getPredicateComboBox(), f.getPredicatePanel(), "Data Property")),
				tree(pick(f.getSubjectComboBox(), f.getSujectPanel(), "Individual")),
				new DataPropertyTreeModelBK(), new ObjectPropertyTableModelDeclaredDirect(), new ObjectPropertyTableModelStmt() };
		// The browser tree shows every group.
		f.getIndividualCheckBox().doClick();
		f.getDataPropertyCheckBox().doClick();
		f.getObjectPropertyCheckBox().doClick();
		// The boxes are clicked again in finally, so they return to their first state even when a
		// check fails.
		try {
			for (TreeModel m : models)
				numbered(m, m.getRoot());
		} finally {
			f.getIndividualCheckBox().doClick();
			f.getDataPropertyCheckBox().doClick();
			f.getObjectPropertyCheckBox().doClick();
		}
	}

	@Test
	public void browserDescribesAnonymousClassExpressions() throws Exception {
		// Added to the loaded people.owl: an equivalent restriction, a union with a restriction,
		// and union ranges and domains.
		OntModel m = OntologyManagerStrategy.getOntologyManager().getBaseModelWithImports();
		// The extra triples are parsed as N3 with no base URI. They are added to the model that
		// RuleForm reads and removed in finally, so later tests see people.owl unchanged.
		Model extra = ModelFactory.createDefaultModel().read(new StringReader("@prefix : <" + RuleFormSupport.NS + "> . "
				+ "@prefix owl: <http://www.w3.org/2002/07/owl#> . @prefix rdfs: <http://www.w3.org/2000/01/rdf-schema#> .\n"
				+ ":Parent a owl:Class ; owl:equivalentClass [ a owl:Restriction ; owl:onProperty :hasChild ; owl:someValuesFrom :Person ] .\n"
				+ ":Kin a owl:Class ; owl:unionOf ( :Man [ a owl:Restriction ; owl:onProperty :hasSibling ; owl:someValuesFrom :Person ] ) .\n"
				+ ":hasSibling rdfs:range [ a owl:Class ; owl:unionOf ( :Man :Woman ) ] .\n"
				+ ":hasAge rdfs:domain [ a owl:Class ; owl:unionOf ( :Man :Woman ) ] .\n"), null, "N3");
		m.add(extra);
		try {
			RuleForm f = new RuleForm();
			JTree tree = f.getOntologyTree();
			tree.setSelectionPath(Util.selectInArbol(RuleFormSupport.NS + "Parent", tree.getModel().getRoot(), tree.getModel(), new TreePath(tree.getModel().getRoot())));
			// Each click must put the named section into the information pane: "Disjoint" for
			// Parent, "Union" for Kin, "Subproperties" for hasSibling and "DataProperty" for
			// hasAge.
			describes(f, tree, "Disjoint");
			tree.setSelectionPath(Util.selectInArbol(RuleFormSupport.NS + "Kin", tree.getModel().getRoot(), tree.getModel(), new TreePath(tree.getModel().getRoot())));
			describes(f, tree, "Union");
			f.getObjectPropertyList().setSelectedValue(m.getObjectProperty(RuleFormSupport.NS + "hasSibling"), false);
			describes(f, f.getObjectPropertyList(), "Subproperties");
			f.getDataPropertyList().setSelectedValue(m.getDatatypeProperty(RuleFormSupport.NS + "hasAge"), false);
			describes(f, f.getDataPropertyList(), "DataProperty");
		} finally {
			m.remove(extra);
		}
	}

	/** Checks getIndexOfChild against getChild for every node under parent. */
	private static void numbered(TreeModel m, Object parent) {
		// Walks the tree depth first. The failure message names the model class and the child
		// whose index does not match.
		for (int i = 0; i < m.getChildCount(parent); i++) {
			Object child = m.getChild(parent, i);
			assertEquals(m.getClass().getSimpleName() + " " + child, i, m.getIndexOfChild(parent, child));
			numbered(m, child);
		}
	}

	private static TreeModel tree(JPanel step) {
		return RuleFormSupport.find(step, JTree.class).getModel();
	}

	/** Clicks the browser component and checks the information pane's text. */
	private static void describes(RuleForm f, JComponent c, String part) {
		// A single click at (1,1) is dispatched straight to the component, so the information pane
		// has been updated by the time the text is read.
		c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, 0, 1, 1, 1, 1, false));
		String text = f.getInformationArea().getText();
		assertTrue(text, text.contains(part));
	}

	private static String shown(JList l, int i) {
		// Renders element i unselected and unfocused and reads the label text, so the check sees
		// the displayed form, such as ":Ann", instead of the model object.
		return ((JLabel) l.getCellRenderer().getListCellRendererComponent(l, l.getModel().getElementAt(i), i, false, false)).getText();
	}
}
