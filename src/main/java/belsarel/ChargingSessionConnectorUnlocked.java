/*
 * Property-less analytics event whose constructor fixes its type for unlocking a charging
 * session's connector.
 */
package belsarel;

import com.amplitude.core.events.BaseEvent;

/**
 * Charging Session Connector Unlocked
 */
public final class ChargingSessionConnectorUnlocked extends BaseEvent {
    public ChargingSessionConnectorUnlocked(){
        setEventType("Charging Session Connector Unlocked");
    }
}
