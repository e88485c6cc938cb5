/*
 * Checks that publishing sends the loaded base model and rules as two notifications, on topics
 * KB-BASE and KB-RULES, at once and again when a NEWORE notification arrives. One JVM plays both
 * copies by switching the ClientConstants port and URL between them. Subscriber B is set up first,
 * then A's settings are in force while it loads and publishes. Notifications land in a blocking
 * queue that next() polls, so their order of arrival is checked too.
 */
package org.melsanor.ore.action.remote;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;
import org.melsanor.ore.action.ontology.LoadOntologyFromURLAction;
import org.positif.core.eventmanager.Notificable;
import org.positif.core.eventmanager.Notification;
import org.positif.core.eventmanager.Subscription;
import org.positif.core.eventmanager.SubscriptionEnd;
import org.positif.core.eventmanager.client.ClientConstants;
import org.positif.core.eventmanager.client.NotificationUtils;

/**
 * Publish Remote Knowledge: this JVM is copy A with people.owl loaded; a subscriber on another loopback
 * port stands for copy B.
 */
public class PublishActionTest {

	/**
	 * Filled on the receiver's thread and read on the test thread, hence a thread-safe queue.
	 */
	private final BlockingQueue<String> received = new LinkedBlockingQueue<String>();

	private Subscription subscription(String topic, String url) {
		Subscription s = new Subscription();
		s.setEventSinkURL(ClientConstants.URL_EVENT_MANAGER);
		s.setEventSourceURL(url);
		s.setTopic(topic);
		s.setExpirationTime("0");
		return s;
	}

	private String next() throws InterruptedException {
		// Waits up to ten seconds for each notification before failing.
		String n = received.poll(10, TimeUnit.SECONDS);
		assertNotNull("nothing received", n);
		return n;
	}

	private void assertKnowledgeOf(String urlA) throws InterruptedException {
		String base = next();
		// Each entry is topic, source URL, newline and body, as the recorder builds it, so the
		// source must be A's URL.
		assertTrue(base, base.startsWith("KB-BASE " + urlA + "\n"));
		assertTrue(base.contains("Woman"));
		String rules = next();
		assertTrue(rules, rules.startsWith("KB-RULES " + urlA + "\n"));
		assertTrue(rules.contains("AdultRule"));
	}

	@Test
	public void aSendsItsBaseModelAndRulesNowAndWhenANewCopyAsks() throws Exception {
		RemoteTestSupport.startEventManager();
		// copy B: its own port and URL while its receiver starts
		RemoteTestSupport.useFreePort();
		// URL_MYSELF is global, so B's URL is read before the next useFreePort switches it to A's.
		String urlB = ClientConstants.URL_MYSELF;
		NotificationUtils b = new NotificationUtils();
		b.startReceiver();
		Notificable recorder = new Notificable() {
			public void Notify(Subscription s, Notification n) {
				received.add(s.getTopic() + " " + n.getEventSource() + "\n" + n.getNotificationBody());
			}

			public void SubscriptionEnd(SubscriptionEnd e) {
			}
		};
		b.subscribe(subscription("KB-BASE", urlB), recorder);
		b.subscribe(subscription("KB-RULES", urlB), recorder);

		// copy A
		RemoteTestSupport.useFreePort();
		String urlA = ClientConstants.URL_MYSELF;
		LoadOntologyFromURLAction.loadOntologyModel(new File("people.owl").toURI().toString());
		// Queued on the event thread, since the action shows a modal question.
		SwingUtilities.invokeLater(() -> new PublishAction().actionPerformed(null));
		JOptionPane asked = RemoteTestSupport.optionPane();
		assertTrue(asked.getMessage().toString().startsWith("Knowledge has been published correctly."));
		RemoteTestSupport.click(asked, "No");

		assertKnowledgeOf(urlA);
		// a new copy announces itself; A answers with its knowledge base again
		Notification newOre = new Notification();
		newOre.setEventSource(urlB);
		newOre.setNotificationBody("NEW ORE ENTITY");
		b.sendNotification("NEWORE", newOre);
		assertKnowledgeOf(urlA);
	}
}
