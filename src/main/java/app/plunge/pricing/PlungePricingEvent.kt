package app.plunge.pricing

import app.time.Timestamp

/**
 * One plunge-pricing (discount) event as the discounts query gives it; countryFlags holds the
 * country's alpha-2 code.
 */
data class PlungePricingEvent(
    val id: Int,
    val rate: Double,
    val countryFlags: String,
    val operators: List<String>,
    val start: Timestamp,
    val end: Timestamp,
)
