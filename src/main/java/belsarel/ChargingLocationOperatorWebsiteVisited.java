/*
 * Property-less analytics event whose constructor fixes its type for visiting a charging location
 * operator's website.
 */
package belsarel;

import com.amplitude.core.events.BaseEvent;

/**
 * Charging Location Operator Website Visited
 */
public final class ChargingLocationOperatorWebsiteVisited extends BaseEvent {
    public ChargingLocationOperatorWebsiteVisited(){
        setEventType("Charging Location Operator Website Visited");
    }
}
