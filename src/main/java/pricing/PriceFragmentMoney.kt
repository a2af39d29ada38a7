package pricing

import app.charging.graphql.CurrencyDetailsFragment
import app.charging.graphql.PriceFragment
import app.money.Money

/** The price component's GraphQL type name. */
internal val PriceFragment.typename: String get() = __typename

/** A unit amount in the currency's minor unit, as the price components give it. */
internal fun Money.Companion.MinorUnitMoney(amount: Int, details: CurrencyDetailsFragment): Money =
    Money.MinorUnit(amount.toLong(), details.isoCode, details.minorUnitConversion, details.decimalDigits)
