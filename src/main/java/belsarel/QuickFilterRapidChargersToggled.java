/*
 * Analytics event for toggling the rapid-chargers quick filter; the constructor stores the passed
 * flag as its single boolean property "isEnabled".
 */
package belsarel;

import com.amplitude.core.events.BaseEvent;
import kotlin.TuplesKt;

/**
 * Quick Filter Rapid Chargers Toggled
 */
public final class QuickFilterRapidChargersToggled extends BaseEvent {
    private QuickFilterRapidChargersToggled(){
    }

    public QuickFilterRapidChargersToggled(boolean isEnabled){
        this();
        setEventType("Quick Filter Rapid Chargers Toggled");
        setEventProperties(kotlin.collections.MapsKt.mutableMapOf(TuplesKt.to("isEnabled", isEnabled)));
    }
}
