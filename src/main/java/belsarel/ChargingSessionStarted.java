/*
 * Property-less analytics event whose constructor fixes its type for a started charging session.
 */
package belsarel;

import com.amplitude.core.events.BaseEvent;

/**
 * Charging Session Started
 */
public final class ChargingSessionStarted extends BaseEvent {
    public ChargingSessionStarted(){
        setEventType("Charging Session Started");
    }
}
