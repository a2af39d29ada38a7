/*
 * Property-less analytics event whose constructor fixes its type for selecting the EV filter.
 */
package belsarel;

import com.amplitude.core.events.BaseEvent;

/**
 * Map Filters EV Selected
 */
public final class MapFiltersEvSelected extends BaseEvent {
    public MapFiltersEvSelected(){
        setEventType("Map Filters EV Selected");
    }
}
