// Stands for org.positif.core.eventmanager.client.NotificationUtils of the event-manager client library
// (not available): subscribes handlers (Notificable) to topics at the event manager, sends notifications
// to it, and runs the HTTP receiver (on HTTP_PORT) that hands incoming notifications to the handlers.
// Messages are java.util.Properties XML documents (UTF-8) in the body of an HTTP POST:
//   action=subscribe: topic, callback (the subscriber's URL), expirationTime
//   action=notify:    topic, eventSource, body, code, type
// Each call waits until the event manager has delivered the message to every subscriber.
package org.positif.core.eventmanager.client;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executors;

import org.positif.core.eventmanager.Notificable;
import org.positif.core.eventmanager.Notification;
import org.positif.core.eventmanager.Subscription;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class NotificationUtils {

	/** Handlers by topic, each with the subscription it was registered with. */
	private final Map<String, List<Object[]>> handlers = new LinkedHashMap<String, List<Object[]>>();

	public NotificationUtils() {
	}

	/** Listens on HTTP_PORT, on the host of URL_MYSELF, and hands each notification to the handlers of its topic. */
	public void startReceiver() throws RemoteException {
		int port = Integer.parseInt(ClientConstants.HTTP_PORT.trim());
		InetSocketAddress address;
		try {
			address = new InetSocketAddress(InetAddress.getByName(new URL(ClientConstants.URL_MYSELF).getHost()), port);
		} catch (IOException e) {
			address = new InetSocketAddress(port);
		}
		try {
			HttpServer server = HttpServer.create(address, 0);
			server.createContext("/", this::receive);
			server.setExecutor(Executors.newCachedThreadPool(r -> {
				Thread t = new Thread(r, "notification-receiver");
				t.setDaemon(true);
				return t;
			}));
			server.start();
			if (ClientConstants.debug(1)) {
				System.out.println("Notification receiver listening on " + address);
			}
		} catch (IOException e) {
			throw new RemoteException("Cannot listen on " + address + ": " + e.getMessage());
		}
	}

	private void receive(HttpExchange exchange) throws IOException {
		int status = 200;
		try {
			Properties message = new Properties();
			message.loadFromXML(exchange.getRequestBody());
			String topic = message.getProperty("topic");
			Notification notification = new Notification();
			notification.setEventSource(message.getProperty("eventSource"));
			notification.setNotificationBody(message.getProperty("body"));
			notification.setNotificationCode(message.getProperty("code"));
			notification.setNotificationType(message.getProperty("type"));
			if (ClientConstants.debug(2)) {
				System.out.println("Notification " + topic + " received from " + notification.getEventSource());
			}
			List<Object[]> list;
			synchronized (handlers) {
				list = new ArrayList<Object[]>(handlers.getOrDefault(topic, new ArrayList<Object[]>()));
			}
			for (Object[] h : list) {
				try {
					((Notificable) h[1]).Notify((Subscription) h[0], notification);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			}
		} catch (IOException e) {
			System.err.println("Bad notification: " + e);
			status = 400;
		}
		exchange.sendResponseHeaders(status, -1);
		exchange.close();
	}

	/** Registers the handler for the subscription's topic and sends the subscription to its sink URL (the event manager). */
	public void subscribe(Subscription subscription, Notificable notificable) throws RemoteException {
		synchronized (handlers) {
			List<Object[]> list = handlers.computeIfAbsent(subscription.getTopic(), k -> new ArrayList<Object[]>());
			list.removeIf(h -> h[1] == notificable);
			list.add(new Object[] {subscription, notificable});
		}
		Properties message = new Properties();
		message.setProperty("action", "subscribe");
		message.setProperty("topic", subscription.getTopic());
		message.setProperty("callback", subscription.getEventSourceURL());
		if (subscription.getExpirationTime() != null) {
			message.setProperty("expirationTime", subscription.getExpirationTime());
		}
		try {
			post(subscription.getEventSinkURL(), message);
		} catch (IOException e) {
			throw new RemoteException("The event manager at " + subscription.getEventSinkURL()
					+ " cannot be reached: " + e.getMessage());
		}
	}

	/** Sends the notification to the event manager (URL_EVENT_MANAGER); a failure is only logged. */
	public void sendNotification(String topic, Notification notification) {
		Properties message = new Properties();
		message.setProperty("action", "notify");
		message.setProperty("topic", topic);
		put(message, "eventSource", notification.getEventSource());
		put(message, "body", notification.getNotificationBody());
		put(message, "code", notification.getNotificationCode());
		put(message, "type", notification.getNotificationType());
		try {
			post(ClientConstants.URL_EVENT_MANAGER, message);
			if (ClientConstants.debug(2)) {
				System.out.println("Notification " + topic + " sent to " + ClientConstants.URL_EVENT_MANAGER);
			}
		} catch (IOException e) {
			System.err.println("Notification " + topic + " not sent to " + ClientConstants.URL_EVENT_MANAGER + ": " + e);
		}
	}

	private static void put(Properties p, String key, String value) {
		if (value != null) {
			p.setProperty(key, value);
		}
	}

	private static void post(String url, Properties message) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		message.storeToXML(bytes, null, "UTF-8");
		post(url, bytes.toByteArray());
	}

	/** Posts a message already written as Properties XML; the event manager forwards with it too. */
	public static void post(String url, byte[] body) throws IOException {
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection(Proxy.NO_PROXY);
		c.setConnectTimeout(5000);
		c.setReadTimeout(120000);
		c.setRequestMethod("POST");
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", "application/xml; charset=UTF-8");
		c.setFixedLengthStreamingMode(body.length);
		try (OutputStream out = c.getOutputStream()) {
			out.write(body);
		}
		int code = c.getResponseCode();
		c.disconnect();
		if (code != 200) {
			throw new IOException("HTTP " + code + " from " + url);
		}
	}
}
