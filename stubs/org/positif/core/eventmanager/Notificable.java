// Stands for org.positif.core.eventmanager.Notificable of the event-manager client library
// (not available): the handler that NotificationUtils calls for each notification of a subscribed topic.
package org.positif.core.eventmanager;

public interface Notificable {

	void Notify(Subscription subscription, Notification notification);

	void SubscriptionEnd(SubscriptionEnd subscriptionEnd);
}
