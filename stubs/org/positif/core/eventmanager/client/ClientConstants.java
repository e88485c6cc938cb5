// Stands for org.positif.core.eventmanager.client.ClientConstants of the event-manager client library
// (not available): the client settings (event manager URL, own callback URL, own listening port, log
// level), read from and written to a java.util.Properties XML file such as config/clientConfig.xml.
package org.positif.core.eventmanager.client;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class ClientConstants {

	public static String URL_EVENT_MANAGER = "http://127.0.0.1:8080/EventManager/servlet/rpcrouter";
	public static String HTTP_PORT = "8090";
	public static String URL_MYSELF = "http://127.0.0.1:8090/servlet/rpcrouter";
	public static String DEBUG_LEVEL = "1";

	/** Reads the four keys; a key, or the whole file, that is missing or unreadable keeps its current value. */
	public static void loadProperties(String file) {
		Properties p = new Properties();
		try (InputStream in = new FileInputStream(file)) {
			p.loadFromXML(in);
		} catch (IOException e) {
			System.err.println("Event manager settings not read from " + file + ": " + e);
			return;
		}
		URL_EVENT_MANAGER = p.getProperty("URL_EVENT_MANAGER", URL_EVENT_MANAGER);
		HTTP_PORT = p.getProperty("HTTP_PORT", HTTP_PORT);
		URL_MYSELF = p.getProperty("URL_MYSELF", "http://127.0.0.1:" + HTTP_PORT + "/servlet/rpcrouter");
		DEBUG_LEVEL = p.getProperty("DEBUG_LEVEL", DEBUG_LEVEL);
	}

	/** Writes the four keys, creating the file's folder if needed. */
	public static void saveProperties(String file) {
		Properties p = new Properties();
		p.setProperty("URL_EVENT_MANAGER", URL_EVENT_MANAGER);
		p.setProperty("URL_MYSELF", URL_MYSELF);
		p.setProperty("HTTP_PORT", HTTP_PORT);
		p.setProperty("DEBUG_LEVEL", DEBUG_LEVEL);
		File f = new File(file);
		if (f.getAbsoluteFile().getParentFile() != null) {
			f.getAbsoluteFile().getParentFile().mkdirs();
		}
		try (OutputStream out = new FileOutputStream(f)) {
			p.storeToXML(out, null, "UTF-8");
		} catch (IOException e) {
			System.err.println("Event manager settings not saved to " + file + ": " + e);
		}
	}

	static boolean debug(int level) {
		try {
			return Integer.parseInt(DEBUG_LEVEL.trim()) >= level;
		} catch (RuntimeException e) {
			return false;
		}
	}
}
