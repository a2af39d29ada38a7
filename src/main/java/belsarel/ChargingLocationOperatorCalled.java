/*
 * Property-less analytics event whose constructor fixes its type for calling a location's
 * operator.
 */
package belsarel;

import com.amplitude.core.events.BaseEvent;

/**
 * Charging Location Operator Called
 */
public final class ChargingLocationOperatorCalled extends BaseEvent {
    public ChargingLocationOperatorCalled(){
        setEventType("Charging Location Operator Called");
    }
}
