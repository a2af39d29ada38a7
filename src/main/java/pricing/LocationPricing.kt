package pricing

import androidx.compose.runtime.Composable
import app.charger.detail.SocketPricing
import app.charging6.FormattedSocketPrices
import app.charging6.TariffType
import charging.pricing.CostType
import charging.pricing.SocketRatePriceItem

/** A formatted price: its kind, its value and its unit. */
typealias Price = SocketRatePriceItem

typealias PriceType = CostType

/** The location's socket prices, as the charge point detail shows them; no discount counts as another tariff. */
@Composable
fun socketPricing(prices: FormattedSocketPrices, tariffType: TariffType?) =
    SocketPricing(prices = prices, networkType = tariffType ?: TariffType.OTHER)
