/*
 * Groups a socket's optional consumption, time and idle-time rate items and a connection fee text,
 * all null unless given.
 */
package app.charging6

import charging.pricing.SocketRatePriceItem

data class FormattedSocketPrices(
    val consumptionRate: SocketRatePriceItem? = null,
    val timeRate: SocketRatePriceItem? = null,
    val idleTimeRate: SocketRatePriceItem? = null,
    val connectionFee: String? = null,
)
