/*
 * Lists two opt-out kinds, each storing a fixed key string set through its constructor, such as
 * "discounts_opt_out" for DISCOUNTS.
 */
package app.analytics2;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum OptOutType {
    PRICE_PLUNGE("price_plunge_opt_out"),
    DISCOUNTS("discounts_opt_out");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String key;

    OptOutType(String str) {
        this.key = str;
    }
}
