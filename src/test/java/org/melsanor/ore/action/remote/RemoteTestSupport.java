package org.melsanor.ore.action.remote;

import static org.melsanor.ore.gui.RuleFormSupport.button;
import static org.melsanor.ore.gui.RuleFormSupport.find;

import java.awt.Window;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.positif.core.eventmanager.client.ClientConstants;
import org.positif.core.eventmanager.server.EventManager;

/** Loopback ports, the event manager and the program's dialogs, for the remote tests. */
class RemoteTestSupport {

	static int freePort() throws IOException {
		try (ServerSocket s = new ServerSocket(0)) {
			return s.getLocalPort();
		}
	}

	static String eventManagerURL(int port) {
		return "http://127.0.0.1:" + port + "/EventManager/servlet/rpcrouter";
	}

	static String myURL(int port) {
		return "http://127.0.0.1:" + port + "/servlet/rpcrouter";
	}

	/** Starts the event manager on a free loopback port and points this copy at it. */
	static void startEventManager() throws IOException {
		int port = freePort();
		new EventManager().start(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
		ClientConstants.URL_EVENT_MANAGER = eventManagerURL(port);
	}

	/** Gives this copy its own free notification port. */
	static void useFreePort() throws IOException {
		ClientConstants.HTTP_PORT = Integer.toString(freePort());
		ClientConstants.URL_MYSELF = myURL(Integer.parseInt(ClientConstants.HTTP_PORT));
	}

	/** Waits for the program's option pane, the way a user sees it appear. */
	static JOptionPane optionPane() throws InterruptedException {
		for (int i = 0; i < 200; i++) {
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing()) {
					JOptionPane pane = find(((JDialog) w).getContentPane(), JOptionPane.class);
					if (pane != null)
						return (JOptionPane) pane;
				}
			Thread.sleep(50);
		}
		throw new AssertionError("no dialog shown");
	}

	/** Clicks a button of the option pane. */
	static void click(JOptionPane pane, String text) {
		button(pane, text).doClick();
	}

}
