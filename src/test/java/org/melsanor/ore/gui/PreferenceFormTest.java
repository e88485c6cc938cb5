package org.melsanor.ore.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import org.junit.Test;
import org.melsanor.ore.util.Behavior;
import org.positif.core.eventmanager.client.ClientConstants;

/** Configure > Preferences: Accept saves the settings to the config file, which the next start reads back. */
public class PreferenceFormTest {

	private PreferenceForm form;

	@Test
	public void acceptSavesTheSettingsAndTheNextStartShowsThem() throws Exception {
		File config = new File(Files.createTempDirectory("prefs").toFile(), "config/clientConfig.xml");
		Behavior.FILE_CONFIG = config.getPath();
		MainForm.getMainForm();
		// the interface is left as shown: the one of the current URL_MYSELF
		ClientConstants.URL_MYSELF = "http://127.0.0.1:8090/servlet/rpcrouter";
		// reasoning on notification is on, and the user leaves its box as shown
		Behavior.setReasingOnNotification(true);
		SwingUtilities.invokeAndWait(() -> {
			form = new PreferenceForm();
			form.getPublisherTextField().setText("127.0.0.1:9999");
			form.getLocalPortTextField().setText("9123");
			form.getDebugLevelSlider().setValue(3);
			form.getAcceptButton().doClick();
		});
		assertTrue(config.isFile());
		assertTrue(Behavior.getReasoningOnNotification());

		// next start
		ClientConstants.URL_EVENT_MANAGER = ClientConstants.URL_MYSELF = ClientConstants.HTTP_PORT = ClientConstants.DEBUG_LEVEL = "";
		ClientConstants.loadProperties(Behavior.FILE_CONFIG);
		assertEquals("http://127.0.0.1:9999/EventManager/servlet/rpcrouter", ClientConstants.URL_EVENT_MANAGER);
		assertEquals("http://127.0.0.1:9123/servlet/rpcrouter", ClientConstants.URL_MYSELF);
		SwingUtilities.invokeAndWait(() -> form = new PreferenceForm());
		assertEquals("127.0.0.1:9999", form.getPublisherTextField().getText());
		assertEquals("9123", form.getLocalPortTextField().getText());
		assertEquals(3, form.getDebugLevelSlider().getValue());
		assertEquals("127.0.0.1", form.getNetInterfaceComboBox().getSelectedItem());
	}
}
