// Stands for org.positif.core.eventmanager.Notification of the event-manager client library
// (not available): one event sent through the event manager, with its source URL, body, code and type.
package org.positif.core.eventmanager;

public class Notification {

	private String eventSource;
	private String notificationBody;
	private String notificationCode;
	private String notificationType;

	public Notification() {
	}

	public String getEventSource() {
		return eventSource;
	}

	public void setEventSource(String eventSource) {
		this.eventSource = eventSource;
	}

	public String getNotificationBody() {
		return notificationBody;
	}

	public void setNotificationBody(String notificationBody) {
		this.notificationBody = notificationBody;
	}

	public String getNotificationCode() {
		return notificationCode;
	}

	public void setNotificationCode(String notificationCode) {
		this.notificationCode = notificationCode;
	}

	public String getNotificationType() {
		return notificationType;
	}

	public void setNotificationType(String notificationType) {
		this.notificationType = notificationType;
	}
}
