/*
 * Declares two discount kinds, PERCENTAGE_OFF_TOTAL and UNKNOWN, with entries$0 wrapping values()
 * as EnumEntries.
 */
package app.discounts;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DiscountType {
    PERCENTAGE_OFF_TOTAL,
    UNKNOWN;

    private static final EnumEntries<DiscountType> entries$0 = EnumEntriesKt.enumEntries(values());
}
