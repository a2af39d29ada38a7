/*
 * Property-less analytics event whose constructor fixes its type for enabling the favourites
 * widget.
 */
package belsarel;

import com.amplitude.core.events.BaseEvent;

/**
 * Favourites Widget Enabled
 */
public final class FavouritesWidgetEnabled extends BaseEvent {
    public FavouritesWidgetEnabled(){
        setEventType("Favourites Widget Enabled");
    }
}
