// Stands for org.positif.core.eventmanager.SubscriptionEnd of the event-manager client library
// (not available): the notice that a subscription has ended, passed to Notificable.SubscriptionEnd.
// This event manager never ends a subscription, so it carries nothing.
package org.positif.core.eventmanager;

public class SubscriptionEnd {
}
