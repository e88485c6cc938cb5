/*
 * Runs copy A as a separate Java process with PublishingCopy and talks to it through its standard
 * streams. Each PUBLISHED line gives A's rule count, and writing a line makes A drop a rule and
 * publish again. This JVM, as B, loads A's knowledge through UseRemoteAction and is then checked
 * to follow A's second publish while a row is selected. Any uncaught exception on any thread fails
 * the test at the end.
 */
package org.melsanor.ore.action.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.Writer;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;
import org.melsanor.ore.data.RuleCollection;
import org.melsanor.ore.gui.MainForm;
import org.positif.core.eventmanager.client.ClientConstants;

/**
 * Use Remote Knowledge: this JVM is copy B with its window; copy A (PublishingCopy) runs in another
 * JVM, both on loopback ports through the event manager.
 */
public class UseRemoteActionTest {

	/**
	 * Destroyed after each test, so a failed test does not leave A running.
	 */
	private Process copyA;

	@After
	public void stopCopyA() {
		if (copyA != null)
			copyA.destroy();
	}

	private static int published(BufferedReader out) throws Exception {
		String line;
		// Skips other output (error output is merged in) until a PUBLISHED line. End of stream
		// means A has exited.
		while ((line = out.readLine()) != null)
			if (line.startsWith("PUBLISHED "))
				return Integer.parseInt(line.substring(10));
		throw new AssertionError("copy A ended");
	}

	/** Waits for the window to show something, reading it on the event thread. */
	private static void waitFor(String what, java.util.function.BooleanSupplier done) throws Exception {
		boolean[] shown = new boolean[1];
		// Up to 300 checks 100 ms apart, about 30 seconds. The condition is read on the event
		// thread, where the window is updated.
		for (int i = 0; i < 300 && !shown[0]; i++) {
			SwingUtilities.invokeAndWait(() -> shown[0] = done.getAsBoolean());
			Thread.sleep(100);
		}
		assertTrue(what, shown[0]);
	}

	@Test
	public void bShowsTheKnowledgeOfAAndFollowsItsNextPublish() throws Exception {
		List<Throwable> uncaught = new CopyOnWriteArrayList<Throwable>();
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
			e.printStackTrace();
			uncaught.add(e);
		});
		RemoteTestSupport.startEventManager();
		// A gets the same java binary and class path, the event manager URL, a free port of its
		// own and people.owl.
		copyA = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"), PublishingCopy.class.getName(),
				ClientConstants.URL_EVENT_MANAGER, Integer.toString(RemoteTestSupport.freePort()),
				new File("people.owl").getAbsolutePath()).redirectErrorStream(true).start();
		BufferedReader outA = new BufferedReader(new InputStreamReader(copyA.getInputStream()));
		Writer inA = new java.io.OutputStreamWriter(copyA.getOutputStream());
		int rulesOfA = published(outA);
		// More than one rule, so that after one is dropped the list is still not empty.
		assertTrue(rulesOfA > 1);

		RemoteTestSupport.useFreePort();
		MainForm form = MainForm.getMainForm();
		JTable table = form.getTableRules();
		SwingUtilities.invokeLater(() -> new UseRemoteAction().actionPerformed(null));
		JOptionPane done = RemoteTestSupport.optionPane();
		assertEquals("Knowledge remote is loaded correctly", done.getMessage());
		RemoteTestSupport.click(done, "OK");
		waitFor("A's rules in B's list", () -> table.getRowCount() == rulesOfA);
		waitFor("A's statistics in B's window", () -> form.getExplainPane().getText().contains("Num. Classes: "));

		// A publishes again with one rule fewer while B still has A's last rule selected
		SwingUtilities.invokeAndWait(() -> table.setRowSelectionInterval(rulesOfA - 1, rulesOfA - 1));
		inA.write("drop\n");
		inA.flush();
		assertEquals(rulesOfA - 1, published(outA));
		// The selection being cleared is the sign that B rebuilt its list.
		waitFor("B's list refreshed", () -> table.getSelectedRow() == -1);
		assertEquals(rulesOfA - 1, RuleCollection.getRuleCollection().getRules().size());
		assertEquals(rulesOfA - 1, table.getRowCount());
		// An empty list prints as [], so a failure here shows the collected exceptions.
		assertEquals("[]", uncaught.toString());
	}
}
