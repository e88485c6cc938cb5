/*
 * The tests drive the real File menu actions through their dialogs. Each action runs on the event
 * thread while the test thread waits for its dialogs, fills them and presses their buttons through
 * the RuleFormSupport helpers. Results are read from the rule collection singleton, which rules()
 * turns into sorted strings, and from the base model of the ontology manager. The tests share
 * these singletons and the main form, so each test first loads an ontology, and closeDialogs
 * clears any dialog left open.
 */
package org.melsanor.ore.action.ontology;

import static org.melsanor.ore.gui.RuleFormSupport.button;
import static org.melsanor.ore.gui.RuleFormSupport.dialog;
import static org.melsanor.ore.gui.RuleFormSupport.find;
import static org.melsanor.ore.gui.RuleFormSupport.press;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.awt.event.ActionListener;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;
import org.melsanor.ore.data.Rule;
import org.melsanor.ore.data.RuleCollection;
import org.melsanor.ore.gui.MainForm;
import org.melsanor.ore.util.CIMLocator;
import org.melsanor.ore.util.OntologyManagerStrategy;
import org.mindswap.pellet.jena.vocabulary.SWRL;

import com.hp.hpl.jena.vocabulary.RDF;

/**
 * The File menu's load, add, refresh and save jobs on the sample ontologies (working directory
 * samples/), with the dialogs answered as a user answers them.
 */
public class OntologyJobsTest {

	/** Runs the action on the event thread; its dialogs are then answered from this thread. */
	private static void run(ActionListener action) {
		MainForm.getMainForm();
		// This uses invokeLater, not invokeAndWait, because the action blocks on its modal
		// dialogs, which this thread must then answer.
		SwingUtilities.invokeLater(() -> action.actionPerformed(null));
	}

	private static void choose(File file) throws Exception {
		JDialog d = dialog("", JFileChooser.class);
		JFileChooser chooser = find(d, JFileChooser.class);
		// Setting and approving the file on the event thread closes the chooser and lets the
		// waiting action go on with that file.
		SwingUtilities.invokeAndWait(() -> {
			chooser.setSelectedFile(file);
			chooser.approveSelection();
		});
	}

	/** Answers the URL input dialog; null presses Cancel. */
	private static void answer(String url) throws Exception {
		JDialog d = dialog("Input", JOptionPane.class);
		if (url != null)
			SwingUtilities.invokeAndWait(() -> find(d, JTextField.class).setText(url));
		press(d, url == null ? "Cancel" : "OK");
	}

	private static String message() throws Exception {
		JDialog d = dialog("Message", JOptionPane.class);
		// The message is read before OK is pressed, while the option pane is still shown.
		String text = String.valueOf(find(d, JOptionPane.class).getMessage());
		press(d, "OK");
		return text;
	}

	private static void noDialogFollows() throws Exception {
		// This lets queued event work finish; the sleep gives any dialog it opened time to appear
		// before the check.
		SwingUtilities.invokeAndWait(() -> { });
		Thread.sleep(300);
		for (Window w : Window.getWindows())
			assertFalse(w instanceof JDialog && w.isShowing());
	}

	/** Each rule as "name[ imported]: IF/THEN text", sorted. */
	private static List<String> rules() throws Exception {
		List<String> rules = new ArrayList<String>();
		for (Rule r : RuleCollection.getRuleCollection().getRules())
			rules.add(r.getRuleName() + (r.getImported() ? " imported" : "") + ": " + r.toAbstractSWRL().replaceAll("<[^>]*>|\n", ""));
		Collections.sort(rules);
		return rules;
	}

	private static boolean baseHoldsRules() {
		// The tests expect this to be false after load and add: rules live in the rule collection,
		// not as SWRL Imp triples in the base model.
		return OntologyManagerStrategy.getOntologyManager().getBaseOntologyModel().getBaseModel().contains(null, RDF.type, SWRL.Imp);
	}

	private static File temp(String suffix) throws Exception {
		File f = File.createTempFile("ontology-jobs", suffix);
		f.deleteOnExit();
		return f;
	}

	private static String url(File f) {
		// The absolute path as a file URL, the form the URL load and add actions are given here.
		return f.getAbsoluteFile().toURI().toString();
	}

	/** A failed test must not leave its dialogs to the next one. */
	@After
	public void closeDialogs() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			for (Window w : Window.getWindows())
				if (w instanceof JDialog)
					w.dispose();
		});
	}

	@Test
	public void loadSaveLoadKeepsEveryAtomKind() throws Exception {
		run(new LoadOntologyFromFileAction());
		choose(new File("people.owl"));
		assertEquals("The ontology has been loaded correctly", message());
		List<String> loaded = rules();
		// The seven atoms below cover class, object and data property, sameAs, differentFrom,
		// datatype and built-in atoms.
		assertEquals(5, loaded.size());
		String all = loaded.toString();
		for (String atom : new String[] { "(?x, rdf:type, :Person)", "(?x, :hasChild, ?y)", "(?x, :hasAge, ?a)", "(?x, sameAs(), Ann)",
				"(?x, differentFrom(), ?y)", "(?a, rdf:type, int)", "swrlb:greaterThanOrEqual(?a, \"18\"(int))" })
			assertTrue(atom, all.contains(atom));
		assertFalse(baseHoldsRules());
		// The load fills the explain pane summary; people.owl has four classes.
		assertTrue(MainForm.getMainForm().getExplainPane().getText().contains("Num. Classes: 4"));

		File saved = temp(".owl");
		run(new SaveOntologyWithEnableRulesToFileAction());
		choose(saved);
		assertEquals("The file has been saved correctly", message());
		run(new LoadOntologyFromURLAction());
		// Loading the saved file by URL must give back exactly the rules first loaded.
		answer(url(saved));
		message();
		assertEquals(loaded, rules());
	}

	@Test
	public void enableRulesLeavesOutDisabledRulesAndAllRulesKeepsThem() throws Exception {
		File enabled = temp(".owl"), all = temp(".owl");
		for (File f : new File[] { enabled, all }) {
			// Each pass starts from a fresh load of people.owl, so AdultRule is disabled anew
			// before each save.
			LoadOntologyFromURLAction.loadOntologyModel(url(new File("people.owl")));
			RuleCollection.getRuleCollection().getRuleByName("AdultRule").setEnabled(false);
			run(f == all ? new SaveOntologyWithAllRulesToFileAction() : new SaveOntologyWithEnableRulesToFileAction());
			choose(f);
			message();
		}
		LoadOntologyFromURLAction.loadOntologyModel(url(enabled));
		assertEquals(4, rules().size());
		// The disabled rule is absent from the enabled-rules file, not merely loaded as disabled.
		assertEquals(null, RuleCollection.getRuleCollection().getRuleByName("AdultRule"));
		LoadOntologyFromURLAction.loadOntologyModel(url(all));
		assertEquals(5, rules().size());
	}

	@Test
	public void savedRulesComeBackWithAddAndLeaveNoRuleTriplesInTheBase() throws Exception {
		LoadOntologyFromURLAction.loadOntologyModel(url(new File("people.owl")));
		List<String> loaded = rules();
		File rulesFile = temp(".swrl");
		run(new SaveAllRulesToFileAction());
		choose(rulesFile);
		assertEquals("The file has been saved correctly", message());
		// The rules file's base comes from the ontology's default namespace, people# becoming
		// people.Rules#.
		assertTrue(new String(Files.readAllBytes(rulesFile.toPath()), StandardCharsets.UTF_8).contains("xml:base=\"http://example.org/people.Rules#\""));

		// The live list is emptied first, so every rule counted afterwards came from the added
		// rules file.
		RuleCollection.getRuleCollection().getRules().clear();
		run(new AddOntologyFromFileAction());
		choose(rulesFile);
		assertEquals("The ontology has been added correctly", message());
		assertEquals(loaded, rules());
		assertFalse(baseHoldsRules());
	}

	@Test
	public void aFailedRulesSaveLeavesTheChosenFileAsItWas() throws Exception {
		// a default namespace that ends with a slash has no "#" to build the rules base from
		File slash = temp(".owl");
		String people = new String(Files.readAllBytes(new File("people.owl").toPath()), StandardCharsets.UTF_8);
		// Only the default namespace differs from people.owl, so the failure comes from it alone.
		Files.write(slash.toPath(), people.replace("xmlns=\"http://example.org/people#\"", "xmlns=\"http://example.org/people/\"").getBytes(StandardCharsets.UTF_8));
		LoadOntologyFromURLAction.loadOntologyModel(url(slash));
		File kept = temp(".swrl");
		Files.write(kept.toPath(), "earlier rules".getBytes(StandardCharsets.UTF_8));
		run(new SaveAllRulesToFileAction());
		choose(kept);
		assertTrue(message().startsWith("The action can't be performed"));
		// A failed save must leave the chosen file's earlier text as it was.
		assertEquals("earlier rules", new String(Files.readAllBytes(kept.toPath()), StandardCharsets.UTF_8));
	}

	@Test
	public void refreshReadsTheLoadedAndAddedLocationsAgain() throws Exception {
		run(new LoadOntologyFromURLAction());
		answer(url(new File("people.owl")));
		message();
		run(new AddOntologyFromURLAction());
		answer(url(new File("people-base.owl")));
		message();
		List<String> loaded = rules();
		// people.owl gives five rules and people-base.owl one more.
		assertEquals(6, loaded.size());

		RuleCollection.getRuleCollection().getRules().clear();
		// The list was emptied, so equal rules afterwards show that both the loaded and the added
		// location were read again.
		run(new RefreshOntologyAction());
		assertEquals("The ontology has been refreshed correctly", message());
		assertEquals(loaded, rules());
	}

	@Test
	public void cancelOrEmptyUrlDoesNothing() throws Exception {
		LoadOntologyFromURLAction.loadOntologyModel(url(new File("people.owl")));
		List<String> loaded = rules();
		run(new LoadOntologyFromURLAction());
		answer(null);
		noDialogFollows();
		run(new AddOntologyFromURLAction());
		// An empty URL must end the job just as Cancel does, with no message.
		answer("");
		noDialogFollows();
		assertEquals(loaded, rules());
	}

	@Test
	public void importedRulesAreFlaggedAndNotSavedIntoTheOntology() throws Exception {
		LoadOntologyFromURLAction.loadOntologyModel(url(new File("people-imports.owl")));
		List<String> loaded = rules();
		// The rule that comes through the import carries the imported flag; the list is sorted, so
		// FriendRule comes first.
		assertEquals("[FriendRule: (?w, rdf:type, pb:Human) and(?w, pb:knows, Eve) ->(?w, rdf:type, :Friend) , "
				+ "KnowsRule imported: (?u, pb:knows, ?v) ->(?v, pb:knows, ?u) ]", loaded.toString());

		File saved = temp(".owl");
		run(new SaveOntologyWithEnableRulesToFileAction());
		choose(saved);
		message();
		LoadOntologyFromURLAction.loadOntologyModel(url(saved));
		// After the reload the same two rules must come back with the same flags, KnowsRule still
		// flagged imported.
		assertEquals(loaded, rules());
		assertNotNull(new CIMLocator(null).open("http://ants.dif.um.es/owl/qualifier.owl"));
	}

	@Test
	public void anImportThatCannotBeFoundIsAskedForOrIgnored() throws Exception {
		File dir = Files.createTempDirectory("ontology-jobs").toFile();
		File base = new File(dir, "found-base.owl");
		Files.copy(new File("people-base.owl").toPath(), base.toPath());
		String importing = new String(Files.readAllBytes(new File("people-imports.owl").toPath()), StandardCharsets.UTF_8);
		for (String button : new String[] { "Accept", "Ignore" }) {
			// Port 1 on the loopback address cannot be read; the nanoTime suffix gives each pass a
			// distinct URI and so a distinct form title to wait for.
			String uri = "http://127.0.0.1:1/nowhere/" + button + System.nanoTime();
			File f = temp(".owl");
			Files.write(f.toPath(), importing.replace("\"http://example.org/people-base\"", "\"" + uri + "\"").getBytes(StandardCharsets.UTF_8));
			run(new LoadOntologyFromURLAction());
			answer(url(f));
			// The load waits on this form, titled with the import URI it could not read.
			JDialog form = dialog("Solve import: " + uri, null);
			if (button.equals("Accept")) {
				// Browse opens a modal file chooser, so it is clicked later on the event thread
				// and answered from this thread.
				SwingUtilities.invokeLater(button(form, "Browse...")::doClick);
				choose(base);
			}
			press(form, button);
			message();
			// Accept loads the copied base in place of the import, adding its rule to make two;
			// Ignore keeps only the importing file's rule.
			assertEquals(button.equals("Accept") ? 2 : 1, rules().size());
		}
		new File(dir, "found-base.owl").delete();
		dir.delete();
	}
}
