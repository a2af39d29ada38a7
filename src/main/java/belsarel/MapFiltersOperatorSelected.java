/*
 * Property-less analytics event whose constructor fixes its type for selecting an operator filter.
 */
package belsarel;

import com.amplitude.core.events.BaseEvent;

/**
 * Map Filters Operator Selected
 */
public final class MapFiltersOperatorSelected extends BaseEvent {
    public MapFiltersOperatorSelected(){
        setEventType("Map Filters Operator Selected");
    }
}
