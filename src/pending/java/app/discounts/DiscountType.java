package app.discounts;

import enums.EntryList;
import enums.EntryLists;

public enum DiscountType {
    PERCENTAGE_OFF_TOTAL,
    UNKNOWN;

    /**
     * Built once from values(), so it follows declaration order and picks up new constants
     * automatically.
     */
    private static final EntryList entries$0 = EntryLists.of(values());
}
