/*
 * Drives the Reasoner menu end to end. Each test loads a sample ontology through
 * LoadOntologyFromURLAction and clicks a menu item, so the modal forms open on the event thread.
 * It then finds those forms by title with the RuleFormSupport helpers and reads or presses their
 * tables and buttons. All helpers share the main form and the ontology manager singleton, so each
 * test sees what its own load left behind, and the After hook hides leftover dialogs. Results are
 * checked in the shown tables and in the base model, which tells deductions that were only listed
 * from those that were accepted.
 */
package org.melsanor.ore.action.reasoning;

import static org.melsanor.ore.gui.RuleFormSupport.button;
import static org.melsanor.ore.gui.RuleFormSupport.dialog;
import static org.melsanor.ore.gui.RuleFormSupport.find;
import static org.melsanor.ore.gui.RuleFormSupport.press;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.vocabulary.RDF;

import java.awt.Component;
import java.awt.Window;
import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;
import org.melsanor.ore.action.ontology.LoadOntologyFromURLAction;
import org.melsanor.ore.data.Rule;
import org.melsanor.ore.data.RuleCollection;
import org.melsanor.ore.gui.MainForm;
import org.melsanor.ore.util.OntologyManagerStrategy;

/**
 * The Reasoner menu's jobs and the result forms, run from the menus on the samples, with the
 * dialogs answered as a user answers them.
 */
public class ReasoningJobsTest {

	/**
	 * Namespace of the family sample's individuals and classes. has() and the derivation check put
	 * it in front of local names such as john or Father.
	 */
	static final String NS = "http://example.org/reasoning#";
	/**
	 * Closing rdf:rest of an RDF list written out in full. It is used to cut an element out of a
	 * sample's list and to end the lists of the rule built in editorBuiltInsRunInTheJenaRun.
	 */
	static final String NIL = "<rdf:rest rdf:resource=\"http://www.w3.org/1999/02/22-rdf-syntax-ns#nil\"/>";

	private static void load(File f) {
		// Passes the file as a URI string, so a temp copy made by copy() loads the same way as a
		// sample resolved against the working directory.
		LoadOntologyFromURLAction.loadOntologyModel(f.toURI().toString());
	}

	/** Clicks a menu item later on the event thread, since the forms it opens are modal. */
	private static void menu(int menu, String text) {
		// Menus are addressed by their position in the menu bar (the tests use 0, 2 and 3), and
		// items by their exact text.
		JMenu m = MainForm.getMainForm().getMenuBar().getMenu(menu);
		for (Component c : m.getMenuComponents())
			if (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText())) {
				// A disabled item would ignore doClick, so this fails here rather than later, when
				// the expected form is looked for.
				assertTrue(text, c.isEnabled());
				// Queued rather than run inside invokeAndWait: the click opens a modal form whose
				// show blocks its caller until the form closes.
				SwingUtilities.invokeLater(((AbstractButton) c)::doClick);
				try {
					// The empty task runs only after the queued click has been dispatched (a modal
					// form it opens keeps pumping events), so returning here means the click has
					// started.
					SwingUtilities.invokeAndWait(() -> { });
				} catch (Exception e) {
					throw new AssertionError(e);
				}
				return;
			}
		throw new AssertionError("no item " + text);
	}

	/** Clicks the button a table cell shows, as a click on it starts the editor and presses it. */
	private static void clickCell(JTable t, int row, int column) throws Exception {
		// editCellAt installs the cell's button editor, which getEditorComponent returns. The call
		// waits so that the editor exists before it is pressed.
		SwingUtilities.invokeAndWait(() -> t.editCellAt(row, column));
		// The press may open a modal form, so it is queued and not waited on.
		SwingUtilities.invokeLater(((AbstractButton) t.getEditorComponent())::doClick);
		// The caller's checks assume 300 ms is enough for the press and any table update to
		// finish.
		Thread.sleep(300);
	}

	private static AbstractButton rendered(JTable t, int row, int column) {
		// Builds the component the renderer would paint for the cell, so a test can see whether a
		// row's button is enabled without pressing it.
		return (AbstractButton) t.prepareRenderer(t.getCellRenderer(row, column), row, column);
	}

	/**
	 * Scans the rows and matches the end of the text of column 1 (subject) and column 3 (object).
	 * Returns -1 when no row matches, which callers assert on.
	 */
	private static int row(JTable t, String subject, String object) {
		for (int r = 0; r < t.getRowCount(); r++)
			if (t.getValueAt(r, 1).toString().endsWith(subject) && t.getValueAt(r, 3).toString().endsWith(object))
				return r;
		return -1;
	}

	private static String text(JDialog d) {
		// The first text area of the form, where the result forms print the summary whose opening
		// words the tests check.
		return find(d, JTextArea.class).getText();
	}

	private static Model base() {
		// The manager's base model, without inferences. Accepting or deleting facts is judged by
		// what it holds afterwards.
		return OntologyManagerStrategy.getOntologyManager().getBaseOntologyModel().getBaseModel();
	}

	private static boolean has(Model m, String s, String o) {
		// True only for an rdf:type statement, with both names put under NS.
		return m.contains(m.createResource(NS + s), RDF.type, m.createResource(NS + o));
	}

	private static File copy(String sample, String from, String to) throws Exception {
		String s = new String(Files.readAllBytes(new File(sample).toPath()), StandardCharsets.UTF_8);
		// Fails when the sample no longer holds the text, because the replacement would otherwise
		// change nothing without any sign.
		assertTrue(s.contains(from));
		File f = File.createTempFile("reasoning", ".owl");
		f.deleteOnExit();
		// String.replace changes every occurrence, not just the first.
		Files.write(f.toPath(), s.replace(from, to).getBytes(StandardCharsets.UTF_8));
		return f;
	}

	/** A failed test leaves its forms open: close them so the next test starts from the main window. */
	@After
	public void closeDialogs() throws Exception {
		// Hiding a modal form lets the code that showed it go on, which can open the next form, so
		// the scan is repeated five times.
		for (int i = 0; i < 5; i++)
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing()) {
					// Forms are hidden on the event thread one at a time, with a pause so each
					// modal loop can return before the next form is hidden.
					SwingUtilities.invokeLater(() -> w.setVisible(false));
					Thread.sleep(200);
				}
	}

	@Test
	public void jenaRulesRunListsEachDeductionWithItsRule() throws Exception {
		load(new File("reasoning-family.owl"));
		menu(3, "Pellet (axiomatic) + Jena (Rules)");
		JDialog d = dialog("Inferrence Result", null);
		assertTrue(text(d).startsWith("The KB is valid"));
		JTable t = find(d, JTable.class);
		assertEquals(5, t.getRowCount());
		// Column 4 holds the Rule object itself, and row() finds each deduction by subject and
		// object.
		assertEquals("FatherRule", ((Rule) t.getValueAt(row(t, "#john", "#Father"), 4)).getRuleName());
		assertEquals("AdultRule", ((Rule) t.getValueAt(row(t, "#john", "#Adult"), 4)).getRuleName());
		// lessThanOrEqual is Jena's le
		assertEquals("ChildRule", ((Rule) t.getValueAt(row(t, "#mary", "#Child"), 4)).getRuleName());
		// makeIndividual(?r, "...#rec") made the individual rec0
		assertEquals("RecordRule", ((Rule) t.getValueAt(row(t, "#rec0", "#Record"), 4)).getRuleName());
		// The link from john to rec0 comes from the same rule that made rec0.
		assertEquals("RecordRule", ((Rule) t.getValueAt(row(t, "#john", "#rec0"), 4)).getRuleName());
		// In this run the derivation button of column 6 is enabled, unlike in the run that uses
		// the other rule engine.
		assertTrue(rendered(t, 0, 6).isEnabled());
		// Answering No leaves the deductions out of the base model.
		press(d, "No");
		assertFalse(has(base(), "john", "Father"));
	}

	@Test
	public void pelletRulesRunListsWhatTheRulesAdded() throws Exception {
		load(new File("reasoning-family.owl"));
		menu(3, "Pellet (Axiomatic) + Pellet (Rules)");
		JDialog d = dialog("Inferrence Result", null);
		assertTrue(text(d).startsWith("The KB is valid"));
		JTable t = find(d, JTable.class);
		// Pellet skips RecordRule (a built-in in the head)
		assertEquals(3, t.getRowCount());
		for (String[] f : new String[][] { { "#john", "#Father" }, { "#john", "#Adult" }, { "#mary", "#Child" } }) {
			int r = row(t, f[0], f[1]);
			assertTrue(f[1], r >= 0);
			// In this run every listed deduction has its derivation button disabled.
			assertFalse(rendered(t, r, 6).isEnabled());
		}
		press(d, "No");
	}

	@Test
	public void resultFormShowsDerivationsAndKnowledgeBasesDeletesFactsAndAccepts() throws Exception {
		load(new File("reasoning-family.owl"));
		menu(3, "Pellet (axiomatic) + Jena (Rules)");
		JDialog d = dialog("Inferrence Result", null);
		JTable t = find(d, JTable.class);

		// Column 6 opens the antecedents matched for john's Adult deduction: two rows, one for the
		// Person class and one for the literal 40.
		clickCell(t, row(t, "#john", "#Adult"), 6);
		JDialog derivation = dialog("Antecedent Matches", null);
		JTable dt = find(derivation, JTable.class);
		assertEquals(2, dt.getRowCount());
		assertEquals(NS + "Person", dt.getValueAt(0, 3).toString());
		assertTrue(dt.getValueAt(1, 3).toString().startsWith("\"40\""));
		press(derivation, "Accept");

		SwingUtilities.invokeLater(button(d, "Show Initial KB")::doClick);
		JDialog initial = dialog("Initial KB", null);
		JTable it = find(initial, JTable.class);
		// Show Initial KB lists one row for each statement of the base model.
		assertEquals(base().size(), it.getRowCount());
		int annChild = -1;
		for (int r = 0; r < it.getRowCount(); r++)
			if (it.getValueAt(r, 1).toString().endsWith("#ann") && it.getValueAt(r, 2).toString().endsWith("#hasChild"))
				annChild = r;
		// Column 4 deletes the statement from the base model, but its row stays in the table, as
		// the unchanged count shows.
		clickCell(it, annChild, 4);
		assertEquals(base().size(), it.getRowCount());
		assertFalse(base().contains(base().createResource(NS + "ann"), base().createProperty(NS + "hasChild")));
		press(initial, "Accept");

		SwingUtilities.invokeLater(button(d, "Show Axiomatic KB")::doClick);
		JDialog axiomatic = dialog("Axiomatic KB", null);
		JTable at = find(axiomatic, JTable.class);
		// The axiomatic KB also holds Pellet's inferences, so it has more rows than the base
		// model, including john as a Person.
		assertTrue(at.getRowCount() > base().size());
		assertTrue(row(at, "#john", "#Person") >= 0);
		press(axiomatic, "Accept");

		// Column 5 drops that deduction from the list (5 rows become 4). After Yes, only the
		// remaining deductions reach the base model.
		clickCell(t, row(t, "#mary", "#Child"), 5);
		assertEquals(4, t.getRowCount());
		assertEquals(-1, row(t, "#mary", "#Child"));
		press(d, "Yes");
		assertTrue(has(base(), "john", "Father"));
		assertTrue(has(base(), "rec0", "Record"));
		assertFalse(has(base(), "mary", "Child"));
	}

	@Test
	public void inconsistencyOpensTheConflictFormInBothRuns() throws Exception {
		// The conflict sample uses its own namespace, so NS and has() do not apply here.
		String ns = "http://example.org/reasoning-conflict#";
		// The same path is checked for both runs.
		for (String run : new String[] { "Pellet (axiomatic) + Jena (Rules)", "Pellet (Axiomatic) + Pellet (Rules)" }) {
			load(new File("reasoning-conflict.owl"));
			menu(3, run);
			// OK on the inconsistency message opens the conflict form.
			press(dialog("Knowledge Inconsistence", null), "OK");
			JDialog c = dialog("Inconsistence Management Form", null);
			JTable ct = find(c, JTable.class);
			assertTrue(run, row(ct, "#ann", "#Woman") >= 0);
			// only assertions about individuals, none of the TBox terms of the explanation
			for (int r = 0; r < ct.getRowCount(); r++)
				assertTrue(ct.getValueAt(r, 1).toString(), ct.getValueAt(r, 1).toString().matches(".*#(ann|mary|john)"));
			// Deleting ann's Woman type from the conflict form removes its row and the base
			// statement. After Accept the result form still reports the inconsistence.
			int n = ct.getRowCount();
			clickCell(ct, row(ct, "#ann", "#Woman"), 4);
			assertEquals(n - 1, ct.getRowCount());
			assertFalse(base().contains(base().createResource(ns + "ann"), RDF.type, base().createResource(ns + "Woman")));
			press(c, "Accept");
			JDialog d = dialog("Inferrence Result", null);
			assertTrue(text(d).startsWith("The KB has an inconsistence"));
			press(d, "No");
		}
	}

	@Test
	public void cimRunLinksMatchingComplementIndividualsBeforeTheRules() throws Exception {
		// Turns on the Advanced item of menu 2 before the CIM run, whose menu item menu() requires
		// to be enabled.
		menu(2, "Advanced");
		load(new File("reasoning-cim.owl"));
		menu(3, "Pellet with CIM-Preprocessing");
		JDialog d = dialog("Inferrence Result", null);
		assertTrue(text(d), text(d).contains("sameAs(c1, n1)"));
		// the stored axiomatic model is inconsistent: it lists no rows
		SwingUtilities.invokeLater(button(d, "Show Axiomatic KB")::doClick);
		JDialog axiomatic = dialog("Axiomatic KB", null);
		assertEquals(0, find(axiomatic, JTable.class).getRowCount());
		press(axiomatic, "Accept");
		press(d, "No");

		// With the port value changed from 80 to 8080 nothing matches, so there is no sameAs link,
		// the KB is valid and only c2's rule deduction is listed.
		File noMatch = copy("reasoning-cim.owl", ">80</neg:port>", ">8080</neg:port>");
		load(noMatch);
		menu(3, "Pellet with CIM-Preprocessing");
		d = dialog("Inferrence Result", null);
		assertTrue(text(d).startsWith("The KB is valid"));
		JTable t = find(d, JTable.class);
		assertEquals(1, t.getRowCount());
		assertTrue(row(t, "#c2", "#SecureConnection") >= 0);
		press(d, "No");

		// a rule that puts c2 in the complement makes the rule stage inconsistent
		load(copy(noMatch.getPath(), "#SecureConnection\"/>", "#ComplementOfConnection\"/>"));
		menu(3, "Pellet with CIM-Preprocessing");
		press(dialog("Knowledge Inconsistence", null), "OK");
		JDialog c = dialog("Inconsistence Management Form", null);
		// The conflict form lists c2's Connection type among its rows.
		assertTrue(row(find(c, JTable.class), "#c2", "#Connection") >= 0);
		press(c, "Accept");
		d = dialog("Inferrence Result", null);
		assertTrue(text(d).startsWith("The KB has an inconsistence"));
		press(d, "No");

		load(new File("reasoning-family.owl"));
		// The family sample leads to a CIM question, and both answers end in the same valid result
		// with three rows.
		for (String answer : new String[] { "No", "Yes" }) {
			menu(3, "Pellet with CIM-Preprocessing");
			press(dialog("CIM", null), answer);
			d = dialog("Inferrence Result", null);
			// Yes without the CIM vocabulary goes on to the rules alone
			assertTrue(answer, text(d).startsWith("The KB is valid"));
			assertEquals(3, find(d, JTable.class).getRowCount());
			press(d, "No");
		}
	}

	@Test
	public void savedAxiomaticInferedOntologyAfterTheJenaRunLoadsBack() throws Exception {
		menu(2, "Advanced");
		load(new File("reasoning-family.owl"));
		menu(3, "Pellet (axiomatic) + Jena (Rules)");
		press(dialog("Inferrence Result", null), "No");
		File out = File.createTempFile("infered", ".owl");
		out.deleteOnExit();
		// Menu 0 item. The chooser is filled and approved on the event thread, since the Save
		// dialog is modal.
		menu(0, "Save Axiomatic Infered Ontology with Enable Rules");
		JFileChooser chooser = find(dialog("Save", null), JFileChooser.class);
		SwingUtilities.invokeLater(() -> {
			chooser.setSelectedFile(out);
			chooser.approveSelection();
		});
		JDialog message = dialog("Message", null);
		assertEquals("The file has been saved correctly", find(message, JOptionPane.class).getMessage());
		press(message, "OK");
		Model m = ModelFactory.createDefaultModel();
		// Read back with a plain Jena model, the file holds john's inferred Person type, and
		// loading it again gives the program the four rules.
		m.read(new FileInputStream(out), "");
		assertTrue(has(m, "john", "Person"));
		load(out);
		assertEquals(4, RuleCollection.getRuleCollection().getRules().size());
	}

	@Test
	public void editorBuiltInsRunInTheJenaRun() throws Exception {
		// makeIndividual with one argument, and deleteIndividual
		File f = copy("reasoning-family.owl", "<rdf:rest><rdf:List><rdf:first>" + NS + "rec</rdf:first>" + NIL + "</rdf:List></rdf:rest>", NIL);
		// ForgetRule is Woman(?x) -> deleteIndividual(?x). Putting it in place of the closing
		// rdf:RDF tag and ending it with that tag keeps the document well formed.
		String forget = "<swrl:Imp rdf:ID=\"ForgetRule\"><swrl:body><swrl:AtomList><rdf:first><swrl:ClassAtom>"
				+ "<swrl:classPredicate rdf:resource=\"#Woman\"/><swrl:argument1 rdf:resource=\"#x\"/></swrl:ClassAtom></rdf:first>" + NIL
				+ "</swrl:AtomList></swrl:body><swrl:head><swrl:AtomList><rdf:first><swrl:BuiltinAtom>"
				+ "<swrl:builtin rdf:resource=\"http://www.w3.org/2003/11/swrlb#deleteIndividual\"/><swrl:arguments><rdf:List>"
				+ "<rdf:first rdf:resource=\"#x\"/>" + NIL + "</rdf:List></swrl:arguments></swrl:BuiltinAtom></rdf:first>" + NIL
				+ "</swrl:AtomList></swrl:head></swrl:Imp></rdf:RDF>";
		f = copy(f.getPath(), "</rdf:RDF>", forget);
		load(f);
		menu(3, "Pellet (axiomatic) + Jena (Rules)");
		JDialog d = dialog("Inferrence Result", null);
		assertTrue(text(d), text(d).startsWith("The KB is valid"));
		JTable t = find(d, JTable.class);
		int r = row(t, "#john", "#Adult");
		boolean made = false;
		// With one argument the made individual has no rec0 name, so any subject under the tested
		// prefix typed Record counts.
		for (int i = 0; i < t.getRowCount(); i++)
			made |= t.getValueAt(i, 1).toString().startsWith("http://www.um.es/builtin#") && t.getValueAt(i, 3).toString().equals(NS + "Record");
		assertTrue(r >= 0 && made);
		Model axiomatic = OntologyManagerStrategy.getOntologyManager().getAxiomaticInferedModel();
		Resource ann = axiomatic.createResource(NS + "ann");
		// No statement with ann as its subject is left in the axiomatic inferred model.
		assertFalse(axiomatic.listStatements(ann, null, (RDFNode) null).hasNext());
		press(d, "No");
	}
}
