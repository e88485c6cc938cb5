// Stands for the event manager (not available) that the event-manager client library talks to: a small
// HTTP server on this machine that keeps, per topic, the subscribers' URLs and forwards each notification
// to every subscriber of its topic, in order, before it answers the sender. Messages are the
// java.util.Properties XML documents described in client.NotificationUtils.
// Start: java org.positif.core.eventmanager.server.EventManager [port]
// Without a port it listens on the host and port of URL_EVENT_MANAGER in config/clientConfig.xml.
package org.positif.core.eventmanager.server;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executors;

import org.positif.core.eventmanager.client.ClientConstants;
import org.positif.core.eventmanager.client.NotificationUtils;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class EventManager {

	/** Subscribers' URLs by topic, in subscription order, each URL once. */
	private final Map<String, List<String>> subscribers = new LinkedHashMap<String, List<String>>();

	public static void main(String[] args) throws IOException {
		ClientConstants.loadProperties("config/clientConfig.xml");
		URL url = new URL(ClientConstants.URL_EVENT_MANAGER);
		int port = args.length > 0 ? Integer.parseInt(args[0]) : url.getPort() == -1 ? 80 : url.getPort();
		new EventManager().start(new InetSocketAddress(InetAddress.getByName(url.getHost()), port));
	}

	public HttpServer start(InetSocketAddress address) throws IOException {
		HttpServer server = HttpServer.create(address, 0);
		server.createContext("/", this::handle);
		server.setExecutor(Executors.newCachedThreadPool());
		server.start();
		System.out.println("Event manager listening on http://" + server.getAddress().getAddress().getHostAddress() + ":"
				+ server.getAddress().getPort() + "/EventManager/servlet/rpcrouter");
		return server;
	}

	private void handle(HttpExchange exchange) throws IOException {
		int status = 200;
		try (InputStream in = exchange.getRequestBody()) {
			byte[] raw = in.readAllBytes();
			Properties message = new Properties();
			message.loadFromXML(new ByteArrayInputStream(raw));
			String topic = message.getProperty("topic");
			if ("subscribe".equals(message.getProperty("action"))) {
				String callback = message.getProperty("callback");
				synchronized (subscribers) {
					List<String> list = subscribers.computeIfAbsent(topic, k -> new ArrayList<String>());
					if (!list.contains(callback)) {
						list.add(callback);
					}
				}
				System.out.println("SUBSCRIBE " + topic + " <- " + callback);
			} else {
				List<String> list;
				synchronized (subscribers) {
					list = new ArrayList<String>(subscribers.getOrDefault(topic, new ArrayList<String>()));
				}
				System.out.println("NOTIFY " + topic + " from " + message.getProperty("eventSource") + " ("
						+ raw.length + " bytes) to " + list.size() + " subscriber(s)");
				for (String callback : list) {
					forward(topic, callback, raw);
				}
			}
		} catch (IOException e) {
			System.err.println("Bad request: " + e);
			status = 400;
		}
		exchange.sendResponseHeaders(status, -1);
		exchange.close();
	}

	/** Posts the message to one subscriber; one that refuses the connection has gone and is dropped. */
	private void forward(String topic, String callback, byte[] raw) {
		try {
			NotificationUtils.post(callback, raw);
		} catch (ConnectException e) {
			System.err.println("  " + callback + " is gone (" + e.getMessage() + "); dropped from " + topic);
			synchronized (subscribers) {
				subscribers.get(topic).remove(callback);
			}
		} catch (IOException e) {
			System.err.println("  " + callback + " not reached: " + e);
		}
	}
}
