/*
 * Property-less analytics event whose constructor fixes its type for selecting quick filters.
 */
package belsarel;

import com.amplitude.core.events.BaseEvent;

/**
 * Quick Filter Filters Selected
 */
public final class QuickFilterFiltersSelected extends BaseEvent {
    public QuickFilterFiltersSelected(){
        setEventType("Quick Filter Filters Selected");
    }
}
