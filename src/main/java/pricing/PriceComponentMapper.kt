/*
 * Turns GraphQL price fragments into PriceItem values and trims such lists for display.
 * mapPriceComponents drops null fragments and picks a subtype from each fragment's typename,
 * wrapping its unit amount and currency details in minor-unit Money. Unknown typenames become
 * Other items after a warning. filterPriceComponents removes every rate item, every VAT item and
 * any connection fee whose amount is zero.
 */
package pricing

import app.charging.graphql.PriceFragment
import app.charging6.PriceItem
import app.money.Money
import co.touchlab.kermit.Logger

class PriceComponentMapper {
    /**
     * Filters out rate and VAT price components, and connection fees whose amount is zero.
     */
    fun filterPriceComponents(prices: List<PriceItem>): List<PriceItem> {
        // An item survives only if all three tests pass: a zero ConnectionFee fails the second
        // test and is dropped, while a non-zero fee or an Other item is kept.
        return prices.filter {
            (it !is PriceItem.FeeItem.RateItem) &&
            ((it !is PriceItem.FeeItem.ConnectionFee) || !it.money.isZero) &&
            (it !is PriceItem.VAT)
        }
    }

    fun mapPriceComponents(priceComponents: List<PriceFragment?>): List<PriceItem> {
        // Null entries are removed before mapping, so the output can be shorter than the input but
        // never holds null.
        return priceComponents.filterNotNull().map { priceComponent ->
            when (priceComponent.typename) {
                "TimeRate" -> {
                    // The typed sub-fragment and its currencyDetails are force-unwrapped, so a
                    // TimeRate fragment lacking either throws and aborts the whole mapping.
                    val onTimeRate = priceComponent.onTimeRate!!
                    // Every slash is stripped from perUnit here, so "/h" becomes "h";
                    // ConsumptionRate below keeps its perUnit unchanged.
                    PriceItem.FeeItem.RateItem.TimeRate(
                        priceComponent.formattedValue,
                        Money.MinorUnitMoney(
                            amount = onTimeRate.unitAmount,
                            details = onTimeRate.currencyDetails!!.currencyDetailsFragment
                        ),
                        perUnit = onTimeRate.perUnit.replace("/", "")
                    )
                }
                "ConsumptionRate" -> {
                    val onConsumptionRate = priceComponent.onConsumptionRate!!
                    PriceItem.FeeItem.RateItem.ConsumptionRate(
                        priceComponent.formattedValue,
                        Money.MinorUnitMoney(
                            amount = onConsumptionRate.unitAmount,
                            details = onConsumptionRate.currencyDetails!!.currencyDetailsFragment
                        ),
                        perUnit = onConsumptionRate.perUnit
                    )
                }
                "VAT" -> PriceItem.VAT(
                    priceComponent.formattedValue
                )
                "ConnectionFee" -> {
                    val onConnectionFee = priceComponent.onConnectionFee!!
                    PriceItem.FeeItem.ConnectionFee(
                        priceComponent.formattedValue,
                        Money.MinorUnitMoney(
                            amount = onConnectionFee.unitAmount,
                            details = onConnectionFee.currencyDetails!!.currencyDetailsFragment
                        )
                    )
                }
                "ParkingTimeRate" -> {
                    val onParkingTimeRate = priceComponent.onParkingTimeRate!!
                    PriceItem.FeeItem.RateItem.ParkingTimeRate(
                        priceComponent.formattedValue,
                        Money.MinorUnitMoney(
                            amount = onParkingTimeRate.unitAmount,
                            details = onParkingTimeRate.currencyDetails!!.currencyDetailsFragment
                        ),
                        perUnit = onParkingTimeRate.perUnit.replace("/", "")
                    )
                }
                else -> {
                    // An unrecognised typename is logged but kept as Other, so its formatted text
                    // still reaches the list.
                    Logger.withTag("PriceComponentsMapper").w { "Unknown typename: ${priceComponent.typename}" }
                    PriceItem.Other(
                        formattedValue = priceComponent.formattedValue
                    )
                }
            }
        }
    }
}
