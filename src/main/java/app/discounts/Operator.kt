/*
 * Names an operator, with a logo URL that may be null.
 */
package app.discounts

data class Operator(
    val name: String,
    val logoUrl: String?
)
