/*
 * Holds one price entry: its cost type, display value and optional unit label.
 */
package charging.pricing

data class SocketRatePriceItem(
    val type: CostType,
    val valueLabel: String,
    val unitLabel: String?
)
