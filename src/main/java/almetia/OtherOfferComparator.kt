/*
 * Orders DiscountOffer values by validTo descending, so the latest-ending offer comes first.
 */
package almetia

import app.discount.DiscountOffer
import java.util.Comparator

internal class OtherOfferComparator : Comparator<DiscountOffer> {
    override fun compare(first: DiscountOffer, second: DiscountOffer): Int {
        return compareValues(second.validTo, first.validTo)
    }
}
