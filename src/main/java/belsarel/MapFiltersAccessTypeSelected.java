/*
 * Property-less analytics event whose constructor fixes its type for selecting an access type
 * filter.
 */
package belsarel;

import com.amplitude.core.events.BaseEvent;

/**
 * Map Filters Access Type Selected
 */
public final class MapFiltersAccessTypeSelected extends BaseEvent {
    public MapFiltersAccessTypeSelected(){
        setEventType("Map Filters Access Type Selected");
    }
}
