/*
 * Holds the parsed result of a price fragment: a type name, a formatted value and four nullable
 * rate or fee sub-objects. Three of these rate types carry unitAmount and perUnit, while the
 * connection fee carries only unitAmount. Each has optional currency details.
 */
package app.charging.graphql


import com.apollographql.apollo.api.Fragment
data class PriceFragment(
  val __typename: String,
  val formattedValue: String,
  val onConsumptionRate: PriceFragment.OnConsumptionRate?,
  val onTimeRate: PriceFragment.OnTimeRate?,
  val onParkingTimeRate: PriceFragment.OnParkingTimeRate?,
  val onConnectionFee: PriceFragment.OnConnectionFee?,
) : Fragment.Data {
  data class OnConsumptionRate(
    val currencyDetails: PriceFragment.CurrencyDetails?,
    val unitAmount: Int,
    val perUnit: String,
  )

  /**
   * The four CurrencyDetails classes share one shape but are separate types, so each has its own
   * adapter, and all four adapters delegate to PaymentCurrencyAdapter.
   */
  data class CurrencyDetails(
    val __typename: String,
    val currencyDetailsFragment: CurrencyDetailsFragment,
  )

  data class OnTimeRate(
    val currencyDetails: PriceFragment.CurrencyDetails1?,
    val unitAmount: Int,
    val perUnit: String,
  )

  data class CurrencyDetails1(
    val __typename: String,
    val currencyDetailsFragment: CurrencyDetailsFragment,
  )

  data class OnParkingTimeRate(
    val currencyDetails: PriceFragment.CurrencyDetails2?,
    val unitAmount: Int,
    val perUnit: String,
  )

  data class CurrencyDetails2(
    val __typename: String,
    val currencyDetailsFragment: CurrencyDetailsFragment,
  )

  data class OnConnectionFee(
    val currencyDetails: PriceFragment.CurrencyDetails3?,
    val unitAmount: Int,
  )

  data class CurrencyDetails3(
    val __typename: String,
    val currencyDetailsFragment: CurrencyDetailsFragment,
  )
}
