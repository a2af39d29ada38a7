/*
 * Property-less analytics event whose constructor fixes its type for sharing a charging location.
 */
package belsarel;

import com.amplitude.core.events.BaseEvent;

/**
 * Charging Location Shared
 */
public final class ChargingLocationShared extends BaseEvent {
    public ChargingLocationShared(){
        setEventType("Charging Location Shared");
    }
}
