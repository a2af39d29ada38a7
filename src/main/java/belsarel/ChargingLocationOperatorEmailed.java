/*
 * Property-less analytics event whose constructor fixes its type for emailing a location's
 * operator.
 */
package belsarel;

import com.amplitude.core.events.BaseEvent;

/**
 * Charging Location Operator Emailed
 */
public final class ChargingLocationOperatorEmailed extends BaseEvent {
    public ChargingLocationOperatorEmailed(){
        setEventType("Charging Location Operator Emailed");
    }
}
