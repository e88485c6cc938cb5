/*
 * Tests the main window through its menus and rule table. Most tests first load people.owl, then
 * click menu items and check what the widgets show. Clicks that open a modal dialog are queued
 * with invokeLater, which leaves the test thread free to wait for the dialog and answer it with
 * RuleFormSupport's dialog and press. An empty invokeAndWait afterwards holds the test until the
 * queued work has run, so the assertions see its effects.
 */
package org.melsanor.ore.gui;

import static org.melsanor.ore.gui.RuleFormSupport.dialog;
import static org.melsanor.ore.gui.RuleFormSupport.find;
import static org.melsanor.ore.gui.RuleFormSupport.press;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.io.File;
import java.security.Permission;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Test;
import org.melsanor.ore.action.ontology.LoadOntologyFromURLAction;
import org.melsanor.ore.data.Rule;
import org.melsanor.ore.data.RuleCollection;
import org.melsanor.ore.util.Constants;

/**
 * The main window's jobs, through MainForm as Root builds it: start, rule list, mode, About, Exit.
 */
public class MainFormTest {

	/**
	 * Every test reads and changes this form directly, and none resets it afterwards.
	 */
	private final MainForm form = MainForm.getMainForm();

	/**
	 * Passes people.owl from the working directory to the loader as a file URI string.
	 */
	private void load() {
		LoadOntologyFromURLAction.loadOntologyModel(new File("people.owl").toURI().toString());
	}

	/**
	 * Looks up a menu by its index on the bar (0 File, 1 Rules, 2 Mode, 3 Reasoner, 6 Help, as the
	 * first test checks) and returns the item whose text matches exactly. Only the menu's direct
	 * components are searched, so an item inside a submenu is not found and an AssertionError is
	 * thrown.
	 */
	private AbstractButton item(int menu, String text) {
		JMenu m = form.getMenuBar().getMenu(menu);
		for (Component c : m.getMenuComponents())
			if (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText()))
				return (AbstractButton) c;
		throw new AssertionError("no item " + text);
	}

	@Test
	public void startShowsMenusAndKeepsRuleActionsOffUntilALoad() {
		assertEquals(Constants.APPLICATION_NAME, form.getVentana().getTitle());
		JMenuBar bar = form.getMenuBar();
		String[] names = { "File", "Rules", "Mode", "Reasoner", "Remote", "Configure", "Help" };
		for (int i = 0; i < names.length; i++)
			assertEquals(names[i], bar.getMenu(i).getText());
		// Rules (index 1) and Reasoner (index 3) must be greyed out before any ontology is loaded.
		assertFalse(bar.getMenu(1).isEnabled());
		assertFalse(bar.getMenu(3).isEnabled());
		assertFalse(form.getAddRuleButton().isEnabled());
		load();
		assertTrue(bar.getMenu(1).isEnabled());
		assertTrue(form.getEditRuleButton().isEnabled());
	}

	@Test
	public void ruleListShowsTheClickedRuleAndTogglesItsEnabledFlag() throws Exception {
		load();
		JTable table = form.getTableRules();
		assertEquals(RuleCollection.getRuleCollection().getRules().size(), table.getRowCount());
		assertTrue(table.getRowCount() > 0);
		table.setRowSelectionInterval(0, 0);
		// A single click at (5,5) is dispatched straight to the table. After it, the antecedent
		// and consequent areas must both hold text for the selected row.
		table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
		assertTrue(form.getAntecedentArea().getText().length() > 0);
		assertTrue(form.getConsequentArea().getText().length() > 0);

		// Column 1 holds the Rule object itself and column 0 its enabled flag. Writing FALSE into
		// column 0 must reach the Rule and drop its "[name:" entry from the Jena rule text.
		Rule rule = (Rule) table.getValueAt(0, 1);
		assertTrue(table.isCellEditable(0, 0));
		table.setValueAt(Boolean.FALSE, 0, 0);
		assertFalse(rule.getEnabled());
		assertFalse(RuleCollection.getRuleCollection().toReasoningJena().contains("[" + rule.getRuleName() + ":"));
	}

	@Test
	public void basicModeGreysTheAdvancedItemsAndAdvancedModeEnablesThem() {
		load();
		AbstractButton saveInfered = item(0, "Save Axiomatic Infered Ontology with All Rules");
		AbstractButton cim = item(3, "Pellet with CIM-Preprocessing");
		// Advanced is chosen first, so the greyed state checked after Basic is a change rather
		// than the starting state.
		item(2, "Advanced").doClick();
		assertTrue(saveInfered.isEnabled());
		assertTrue(cim.isEnabled());
		item(2, "Basic").doClick();
		assertFalse(saveInfered.isEnabled());
		assertFalse(item(0, "Save Axiomatic Infered Ontology with Enable Rules").isEnabled());
		assertFalse(cim.isEnabled());
	}

	@Test
	public void removeAllRulesClearsTheSelectionSoTheListStillRefreshes() throws Exception {
		load();
		JTable table = form.getTableRules();
		int last = table.getRowCount() - 1;
		// Selecting the last row before removing all rules leaves a selection pointing past the
		// end of the emptied table. The test expects it cleared to -1, and expects updateUI to run
		// without failing afterwards.
		table.setRowSelectionInterval(last, last);
		// The confirm dialog is modal, so the click is queued. An empty title filter plus
		// JOptionPane.class matches the first shown dialog that holds an option pane.
		SwingUtilities.invokeLater(() -> item(1, "Remove All Rules").doClick());
		press(dialog("", JOptionPane.class), "Yes");
		SwingUtilities.invokeAndWait(() -> { });
		assertEquals(-1, table.getSelectedRow());
		form.updateUI();
	}

	@Test
	public void aboutShowsTheApplicationName() throws Exception {
		SwingUtilities.invokeLater(() -> item(6, "About...").doClick());
		JDialog about = dialog("About", null);
		// The first JLabel found depth first in the About content pane must carry the application
		// name.
		assertEquals(Constants.APPLICATION_NAME, find(about.getContentPane(), JLabel.class).getText());
		SwingUtilities.invokeAndWait(about::dispose);
	}

	@SuppressWarnings("removal")
	@Test
	public void exitAsksFirstThenCancelStaysAndNoExits() throws Exception {
		// A one-element array gives the anonymous SecurityManager something it can write the exit
		// code into.
		final int[] status = { -1 };
		// This manager allows every permission, but on exit it records the code and throws, so the
		// JVM keeps running and the test can read the status that Exit asked for.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission perm) {
			}

			public void checkExit(int code) {
				status[0] = code;
				throw new SecurityException("exit");
			}
		});
		try {
			SwingUtilities.invokeLater(() -> item(0, "Exit").doClick());
			press(dialog("", JOptionPane.class), "Cancel");
			SwingUtilities.invokeAndWait(() -> { });
			// After Cancel nothing has called exit, so the status is still -1.
			assertEquals(-1, status[0]);
			SwingUtilities.invokeLater(() -> item(0, "Exit").doClick());
			press(dialog("", JOptionPane.class), "No");
			// The exit happens off the test thread, so the status is polled up to 100 times at 20
			// ms (about 2 s) before 0 is expected.
			for (int i = 0; i < 100 && status[0] == -1; i++)
				Thread.sleep(20);
			assertEquals(0, status[0]);
		} finally {
			// The manager is removed in finally, so later tests run without it even when an
			// assertion fails.
			System.setSecurityManager(null);
		}
	}
}
