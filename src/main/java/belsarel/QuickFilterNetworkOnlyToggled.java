/*
 * Analytics event for toggling the network-only quick filter; the constructor stores the passed
 * isNetworkOnly flag as its single boolean property in a new mutable map.
 */
package belsarel;

import com.amplitude.core.events.BaseEvent;
import kotlin.TuplesKt;

/**
 * Quick filter network-only toggle event.
 */
public final class QuickFilterNetworkOnlyToggled extends BaseEvent {
    private QuickFilterNetworkOnlyToggled(){
    }

    public QuickFilterNetworkOnlyToggled(boolean isNetworkOnly){
        this();
        setEventType("Quick Filter Soldabex Only Toggled");
        setEventProperties(kotlin.collections.MapsKt.mutableMapOf(TuplesKt.to("isSoldabexOnly", isNetworkOnly)));
    }
}
