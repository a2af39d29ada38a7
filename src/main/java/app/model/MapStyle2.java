/*
 * Ties each map style constant to the style identifier string it carries, read through
 * getStyleId(). The identifiers are fixed in the constant declarations and cannot change at run
 * time.
 */
package app.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MapStyle2 {
    STANDARD("mapbox/standard"),
    KRAKEN("example-user/example-style"),
    SATELLITE("mapbox/standard-satellite"),
    TRAFFIC("mapbox/traffic-day-v2");

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String styleId;

    private MapStyle2(String styleId2) {
        this.styleId = styleId2;
    }

    public final String getStyleId() {
        return this.styleId;
    }
}
