/*
 * Sorts by validTo descending: passing second before first reverses compareValues' natural order.
 */
package almetia

import app.discount.DiscountOffer
import java.util.Comparator

internal class SubscriptionOfferComparator : Comparator<DiscountOffer> {
    override fun compare(first: DiscountOffer, second: DiscountOffer): Int {
        return compareValues(second.validTo, first.validTo)
    }
}
