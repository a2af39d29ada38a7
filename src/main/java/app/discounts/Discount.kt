/*
 * Holds a discount's category together with its numeric rate.
 */
package app.discounts

data class Discount(
    val category: DiscountType,
    val rate: Double
)
