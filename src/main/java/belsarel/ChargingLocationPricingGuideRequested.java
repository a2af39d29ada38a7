/*
 * Property-less analytics event whose constructor fixes its type for requesting a location's
 * pricing guide.
 */
package belsarel;

import com.amplitude.core.events.BaseEvent;

/**
 * Charging Location Pricing Guide Requested
 */
public final class ChargingLocationPricingGuideRequested extends BaseEvent {
    public ChargingLocationPricingGuideRequested(){
        setEventType("Charging Location Pricing Guide Requested");
    }
}
