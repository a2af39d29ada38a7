/*
 * An analytics event whose type is "Map Filters Opened".
 */
package belsarel;

import com.amplitude.core.events.BaseEvent;

/**
 * Map Filters Opened
 */
public final class MapFiltersOpened extends BaseEvent {
    public MapFiltersOpened(){
        setEventType("Map Filters Opened");
    }
}
