/*
 * Property-less analytics event whose constructor fixes its type for requesting the favourites
 * widget be pinned.
 */
package belsarel;

import com.amplitude.core.events.BaseEvent;

/**
 * Pin Favourites Widget Requested
 */
public final class PinFavouritesWidgetRequested extends BaseEvent {
    public PinFavouritesWidgetRequested(){
        setEventType("Pin Favourites Widget Requested");
    }
}
