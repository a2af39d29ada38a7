/*
 * Property-less analytics event whose constructor fixes its type for a stopped charging session.
 */
package belsarel;

import com.amplitude.core.events.BaseEvent;

/**
 * Charging Session Stopped
 */
public final class ChargingSessionStopped extends BaseEvent {
    public ChargingSessionStopped(){
        setEventType("Charging Session Stopped");
    }
}
