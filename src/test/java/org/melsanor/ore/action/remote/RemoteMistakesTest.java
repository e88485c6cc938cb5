/*
 * Runs Use Remote Knowledge twice and reads its message each time. The first run is while a
 * ServerSocket holds the chosen local port. The second is with the port free but nothing listening
 * at the event manager URL, which points at a port found free.
 */
package org.melsanor.ore.action.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.ServerSocket;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;
import org.positif.core.eventmanager.client.ClientConstants;

/** The two harmless mistakes of Use Remote Knowledge: a busy local port, then no event manager. */
public class RemoteMistakesTest {

	private static String useRemoteMessage() throws Exception {
		SwingUtilities.invokeLater(() -> new UseRemoteAction().actionPerformed(null));
		JOptionPane pane = RemoteTestSupport.optionPane();
		String message = pane.getMessage().toString();
		RemoteTestSupport.click(pane, "OK");
		// Lets the action's remaining event-thread work finish after OK, before the next run
		// starts.
		SwingUtilities.invokeAndWait(() -> { });
		return message;
	}

	@Test
	public void aBusyPortAndAMissingEventManagerOnlyShowTheirMessage() throws Exception {
		ClientConstants.URL_EVENT_MANAGER = RemoteTestSupport.eventManagerURL(RemoteTestSupport.freePort());
		RemoteTestSupport.useFreePort();
		// The try block keeps the port busy only for the first run.
		try (ServerSocket busy = new ServerSocket(Integer.parseInt(ClientConstants.HTTP_PORT))) {
			assertEquals("Port is not available. Please change it on setting", useRemoteMessage());
		}
		String message = useRemoteMessage();
		assertTrue(message, message.contains(ClientConstants.URL_EVENT_MANAGER) && message.contains("Connection refused"));
	}
}
