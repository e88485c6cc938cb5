// Stands for org.positif.core.eventmanager.Subscription of the event-manager client library
// (not available): a subscription of a source URL (the subscriber, which gets the notifications) to a
// topic, sent to a sink URL (the event manager). An expiration time of "0" means it never expires.
package org.positif.core.eventmanager;

public class Subscription {

	private String eventSinkURL;
	private String eventSourceURL;
	private String topic;
	private String expirationTime;

	public Subscription() {
	}

	public String getEventSinkURL() {
		return eventSinkURL;
	}

	public void setEventSinkURL(String eventSinkURL) {
		this.eventSinkURL = eventSinkURL;
	}

	public String getEventSourceURL() {
		return eventSourceURL;
	}

	public void setEventSourceURL(String eventSourceURL) {
		this.eventSourceURL = eventSourceURL;
	}

	public String getTopic() {
		return topic;
	}

	public void setTopic(String topic) {
		this.topic = topic;
	}

	public String getExpirationTime() {
		return expirationTime;
	}

	public void setExpirationTime(String expirationTime) {
		this.expirationTime = expirationTime;
	}
}
