package belsarel;

import com.amplitude.core.events.BaseEvent;

/**
 * Map Search Location Routed To
 */
public final class MapSearchLocationRoutedTo extends BaseEvent {
    /**
     * No properties; only the event type string is set here.
     */
    public MapSearchLocationRoutedTo(){
        setEventType("Map Search Location Routed To");
    }
}
