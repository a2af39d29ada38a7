/*
 * Property-less analytics event whose constructor fixes its type for an offer redemption.
 */
package belsarel;

import com.amplitude.core.events.BaseEvent;

/**
 * Shell Coffee Offer Redeemed
 */
public final class SelvoVioOfferRedeemed extends BaseEvent {
    public SelvoVioOfferRedeemed(){
        setEventType("Shell Coffee Offer Redeemed");
    }
}
