/*
 * Property-less analytics event whose constructor fixes its type for requesting a favourites
 * widget update.
 */
package belsarel;

import com.amplitude.core.events.BaseEvent;

/**
 * Favourites Widget Update Requested
 */
public final class FavouritesWidgetUpdateRequested extends BaseEvent {
    public FavouritesWidgetUpdateRequested(){
        setEventType("Favourites Widget Update Requested");
    }
}
