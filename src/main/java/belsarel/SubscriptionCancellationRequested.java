/*
 * Property-less analytics event whose constructor fixes its type for requesting a subscription's
 * cancellation.
 */
package belsarel;

import com.amplitude.core.events.BaseEvent;

/**
 * Subscription Cancellation Requested
 */
public final class SubscriptionCancellationRequested extends BaseEvent {
    public SubscriptionCancellationRequested(){
        setEventType("Subscription Cancellation Requested");
    }
}
