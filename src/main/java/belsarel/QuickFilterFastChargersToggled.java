/*
 * Analytics event for toggling the fast-chargers quick filter; the constructor stores the passed
 * flag as its single boolean property "isEnabled".
 */
package belsarel;

import com.amplitude.core.events.BaseEvent;
import kotlin.TuplesKt;

/**
 * Quick Filter Fast Chargers Toggled
 */
public final class QuickFilterFastChargersToggled extends BaseEvent {
    private QuickFilterFastChargersToggled(){
    }

    public QuickFilterFastChargersToggled(boolean isEnabled){
        this();
        setEventType("Quick Filter Fast Chargers Toggled");
        setEventProperties(kotlin.collections.MapsKt.mutableMapOf(TuplesKt.to("isEnabled", isEnabled)));
    }
}
