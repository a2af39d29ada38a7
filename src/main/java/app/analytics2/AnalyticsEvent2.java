/*
 * Lists two analytics events; each constant stores its display label, which getRawValue returns.
 */
package app.analytics2;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum AnalyticsEvent2 {
    CHARGE_STARTED("Charge started"),
    LOCATION_PHOTO_UPLOADED("Location photo uploaded");
    
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Set once from the constant's argument. For example, CHARGE_STARTED holds "Charge started".
     */
    private final String rawValue;

    AnalyticsEvent2(String rawValue) {
        this.rawValue = rawValue;
    }

    public final String getRawValue() {
        return this.rawValue;
    }
}
