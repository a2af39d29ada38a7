/*
 * Describes one discount offer of a tariff type, with an optional validity window from which its
 * status is worked out.
 */
package app.discount

import app.charging6.TariffType
import app.time.Timestamp

data class DiscountOffer(
    val variety: TariffType,
    val id: Int,
    val name: String,
    val rate: Double,
    val countryCode: String?,
    val validFrom: Timestamp?,
    val validTo: Timestamp?,
    val operatorNames: List<String>?,
) {
    /**
     * Worked out again against the clock on every read, and null unless both bounds are set.
     */
    val status: DiscountStatus? get() =
        if (validFrom != null && validTo != null) {
            DiscountStatus.statusBetween(validFrom, validTo)
        } else {
            null
        }
}
