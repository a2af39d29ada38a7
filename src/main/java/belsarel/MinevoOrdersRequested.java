/*
 * Property-less analytics event whose constructor fixes its type for a Minevo orders request.
 */
package belsarel;

import com.amplitude.core.events.BaseEvent;

/**
 * Minevo Orders Requested
 */
public final class MinevoOrdersRequested extends BaseEvent {
    public MinevoOrdersRequested(){
        setEventType("Minevo Orders Requested");
    }
}
