/*
 * Enumerates the parts of a postal address, plus UNKNOWN, as constants that are also
 * AddressComponent values.
 */
package app.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AddressField implements AddressComponent {
    ADDRESS_LINE_1,
    ADDRESS_APT_NUMBER,
    ADDRESS_LINE_2,
    ADDRESS_LINE_3,
    POSTCODE,
    COUNTRY,
    UNKNOWN;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
