/*
 * The swapped arguments give validFrom descending order, so the latest-starting offer comes first.
 */
package almetia

import app.discount.DiscountOffer
import java.util.Comparator

internal class PlungePricingOfferComparator : Comparator<DiscountOffer> {
    override fun compare(o1: DiscountOffer, o2: DiscountOffer): Int {
        return compareValues(o2.validFrom, o1.validFrom)
    }
}
