/*
 * Analytics event for toggling the ultra-rapid-chargers quick filter; the constructor stores the
 * passed flag as its single boolean property "isEnabled".
 */
package belsarel;

import com.amplitude.core.events.BaseEvent;
import kotlin.TuplesKt;

/**
 * Quick Filter Ultra Rapid Chargers Toggled
 */
public final class QuickFilterUltraRapidChargersToggled extends BaseEvent {
    private QuickFilterUltraRapidChargersToggled(){
    }

    public QuickFilterUltraRapidChargersToggled(boolean isEnabled){
        this();
        setEventType("Quick Filter Ultra Rapid Chargers Toggled");
        setEventProperties(kotlin.collections.MapsKt.mutableMapOf(TuplesKt.to("isEnabled", isEnabled)));
    }
}
