/*
 * Property-less analytics event whose constructor fixes its type for requesting subscriptions.
 */
package belsarel;

import com.amplitude.core.events.BaseEvent;

/**
 * Subscriptions Requested
 */
public final class SubscriptionsRequested extends BaseEvent {
    public SubscriptionsRequested(){
        setEventType("Subscriptions Requested");
    }
}
