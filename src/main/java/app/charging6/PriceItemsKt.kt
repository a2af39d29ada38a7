/*
 * Filters a mixed price list by concrete fee type, checks currency consistency within each type
 * and picks the items to show. toPriceDisplays relies on cheapestNonZero, which takes the first
 * item of each type, and maps rates and connection fees to display rows.
 */
package app.charging6

import app.analytics2.StringFormatter
import app.charging4.RenneLioInfoViewState
import app.money.MoneyFormatter
import app.strings.TranslationKey

/**
 * Compares each currency with the first one. An empty list is true because all() never calls
 * first().
 */
fun List<PriceItem.FeeItem>.isSingleCurrency(): Boolean =
    all { it.money.isoCode == first().money.isoCode }

/**
 * Each group is checked on its own, so consumption rates in one currency and connection fees in
 * another still pass. Empty groups count as true.
 */
fun List<PriceItem>.isEachGroupSingleCurrency(): Boolean {
    val consumption = filterConsumptionRates().isSingleCurrency()
    val time = filterTimeRates().isSingleCurrency()
    val parkingTime = filterParkingTimeRates().isSingleCurrency()
    val connectionFees = filterConnectionFees().isSingleCurrency()

    return consumption && time && parkingTime && connectionFees
}

fun List<PriceItem>.filterConnectionFees(): List<PriceItem.FeeItem.ConnectionFee> =
    this.filterIsInstance<PriceItem.FeeItem.ConnectionFee>()

fun List<PriceItem>.filterConsumptionRates(): List<PriceItem.FeeItem.RateItem.ConsumptionRate> =
    this.filterIsInstance<PriceItem.FeeItem.RateItem.ConsumptionRate>()

fun List<PriceItem>.filterParkingTimeRates(): List<PriceItem.FeeItem.RateItem.ParkingTimeRate> =
    this.filterIsInstance<PriceItem.FeeItem.RateItem.ParkingTimeRate>()

fun List<PriceItem>.filterTimeRates(): List<PriceItem.FeeItem.RateItem.TimeRate> =
    this.filterIsInstance<PriceItem.FeeItem.RateItem.TimeRate>()

/**
 * A null fee counts as free.
 */
fun PriceItem.FeeItem?.isFree(): Boolean {
    return this?.money?.isZero ?: true
}

/**
 * Returns at most one item per type, in the order consumption, time, parking time and connection
 * fee, choosing by Money's ordering. Types with no items are skipped.
 */
fun List<PriceItem>.cheapestPerType(): List<PriceItem.FeeItem> {
    return listOfNotNull(
        filterConsumptionRates().minByOrNull { it.money },
        filterTimeRates().minByOrNull { it.money },
        filterParkingTimeRates().minByOrNull { it.money },
        filterConnectionFees().minByOrNull { it.money }
    )
}

fun List<PriceItem>.cheapestNonZero(): List<PriceItem.FeeItem> {
    val cheapest = listOfNotNull(
        filterConsumptionRates().firstOrNull(),
        filterTimeRates().firstOrNull(),
        filterParkingTimeRates().firstOrNull(),
        filterConnectionFees().firstOrNull(),
    )

    // Example: a zero consumption rate and a connection fee of 2 leave only the fee. If every
    // picked item is zero, all of them are returned so free pricing still shows, and an empty
    // input gives an empty list.
    val nonZero = cheapest.filter { it.money.amount.toDouble() > 0 }

    return if (cheapest.isNotEmpty() && nonZero.isEmpty()) {
        cheapest
    } else {
        nonZero
    }
}

fun List<PriceItem>.toPriceDisplays(
    moneyFormatter: MoneyFormatter,
    electroResources: StringFormatter
): List<RenneLioInfoViewState.PricingInfo> {
    return cheapestNonZero().mapNotNull {
        when (it) {
            is PriceItem.FeeItem.RateItem -> {
                // A rate whose perUnit is min becomes its formatted amount with the label /min.
                RenneLioInfoViewState.PricingInfo(
                    value = moneyFormatter.format(it.money),
                    label = "/${it.perUnit}"
                )
            }

            is PriceItem.FeeItem.ConnectionFee -> {
                RenneLioInfoViewState.PricingInfo(
                    value = electroResources.format(TranslationKey.RenneLioConnectionFee, moneyFormatter.format(it.money)),
                    label = ""
                )
            }

            else -> null
        }
    }
}
