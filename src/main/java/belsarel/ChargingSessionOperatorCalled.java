/*
 * Property-less analytics event whose constructor fixes its type for calling a session's operator.
 */
package belsarel;

import com.amplitude.core.events.BaseEvent;

/**
 * Charging Session Operator Called
 */
public final class ChargingSessionOperatorCalled extends BaseEvent {
    public ChargingSessionOperatorCalled(){
        setEventType("Charging Session Operator Called");
    }
}
