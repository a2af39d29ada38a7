/*
 * Property-less analytics event whose constructor fixes its type for requesting subscription
 * details.
 */
package belsarel;

import com.amplitude.core.events.BaseEvent;

/**
 * Subscription Detail Requested
 */
public final class SubscriptionDetailRequested extends BaseEvent {
    public SubscriptionDetailRequested(){
        setEventType("Subscription Detail Requested");
    }
}
