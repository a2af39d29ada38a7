/*
 * Property-less analytics event whose constructor fixes its type for force-stopping a charging
 * session.
 */
package belsarel;

import com.amplitude.core.events.BaseEvent;

/**
 * Charging Session Force Stopped
 */
public final class ChargingSessionForceStopped extends BaseEvent {
    public ChargingSessionForceStopped(){
        setEventType("Charging Session Force Stopped");
    }
}
