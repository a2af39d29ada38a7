/*
 * Enumerates three company type codes plus UNKNOWN, with a cached entries list.
 */
package app.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CompanyType {
    BIZ,
    EJN,
    OEU,
    UNKNOWN;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
