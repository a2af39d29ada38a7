/*
 * Enumerates the two map providers, Apple and Google, as constants.
 */
package app.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MapProvider {
    APPLE,
    GOOGLE;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
