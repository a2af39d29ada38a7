/*
 * Lists the map layers that can be chosen and exposes them through the static getEntries() list.
 */
package app.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MapLayer {
    DEFAULT,
    SATELLITE,
    TRAFFIC,
    KRAKEN;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
