/*
 * Describes a GraphQL query that fetches one payment by its integer pk, and the nested types that
 * hold its result. The query variable goes out through serializeVariables, and the JSON response
 * is read back through adapter() into Data. The query text in QueryText and the selections in
 * rootField describe the same field tree that the data classes mirror. PaymentSource carries a
 * __typename plus two nullable branches, one for each inline fragment (receipt or subscription
 * period) in the query text.
 */
package app.graphql3


import kotlinx.datetime.Instant
import app.charging.graphql.PaymentCurrency
import app.data.latlng.Coordinates
import app.graphql.PaymentSelections
import app.graphql.adapter.PaymentAdapter
import app.graphql.adapter.PkInputAdapter
import app.graphql2.ChargingBillingComponentComponentTypeChoices
import app.graphql2.QueryFieldArguments
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import java.math.BigDecimal

data class PaymentQuery(
  val pk: Int,
) : Query<PaymentQuery.Data> {
  /**
   * One entry of a receipt's billingComponents, where both the list and its entries may be null.
   */
  data class BillingComponent(
    val componentType: ChargingBillingComponentComponentTypeChoices,
    val grossAmount: BigDecimal,
    val taxAmount: BigDecimal,
    val currency: Currency1,
  )

  /**
   * Has the same shape as ReceiptCurrency, since both are selected as __typename plus the
   * PaymentCurrency fragment, whose fields are gathered into the paymentCurrency value.
   */
  data class Currency1(
    val __typename: String,
    val paymentCurrency: PaymentCurrency,
  )

  /**
   * The payment's own currency, selected directly with just three fields and no fragment.
   */
  data class Currency(
    val isoCode: String,
    val minorUnitConversion: Int,
    val decimalDigits: Int,
  )

  /**
   * The payment is nullable, so callers must handle a response that carries no payment for the
   * requested pk.
   */
  data class Data(
    val payment: Payment?,
  ) : Query.Data

  /**
   * Field order follows the location selection in the query text, which asks for __typename last.
   */
  data class Location(
    val address: String?,
    val city: String?,
    val coordinates: Coordinates,
    val name: String?,
    val postalCode: String?,
    val chargingLocationPk: String,
    val __typename: String,
  )


  /**
   * Filled from the "... on ReceiptPaymentType" fragment, which holds the charging-session
   * details.
   */
  data class OnReceiptPaymentType(
    val grossAmount: BigDecimal,
    val receiptCurrency: ReceiptCurrency,
    val billingComponents: List<BillingComponent?>?,
    val writtenOff: Boolean,
    val periodStart: Instant,
    val periodEnd: Instant,
    val operator: Operator,
    val kwhUsed: BigDecimal,
    val includesDiscount: Boolean,
    val location: Location,
    val pricePerKwh: BigDecimal,
    val tokenUid: String,
    val url: String,
  )

  /**
   * Filled from the "... on SubscriptionPeriodPaymentType" fragment.
   */
  data class OnSubscriptionPeriodPaymentType(
    val startAt: Instant,
    val subscriptionOffer: SubscriptionOffer,
    val url: String,
  )

  data class Operator(
    val pk: Int?,
    val logoDark: String?,
    val name: String,
  )

  /**
   * Differs from Operator only by __typename, because the subscription offer's operator selection
   * asks for __typename and the receipt's does not.
   */
  data class Operator1(
    val pk: Int?,
    val logoDark: String?,
    val name: String,
    val __typename: String,
  )

  /**
   * grossAmount and taxAmount are Int here, while the receipt branch carries its amounts as
   * BigDecimal.
   */
  data class Payment(
    val pk: Int,
    val currency: Currency,
    val grossAmount: Int,
    val taxAmount: Int,
    val paymentSource: PaymentSource,
    val paymentRecord: PaymentRecord?,
  )

  data class PaymentRecord(
    val pk: Int?,
    val status: String,
    val latestFailureReason: String?,
  )

  data class PaymentSource(
    val __typename: String,
    val onReceiptPaymentType: OnReceiptPaymentType?,
    val onSubscriptionPeriodPaymentType: OnSubscriptionPeriodPaymentType?,
  )

  data class ReceiptCurrency(
    val __typename: String,
    val paymentCurrency: PaymentCurrency,
  )


  data class SubscriptionMembership(
    val pk: Int,
    val currentPeriodEnd: Instant?,
  )

  data class SubscriptionOffer(
    val id: String,
    val pk: Int,
    val currencyCode: String,
    val netFee: BigDecimal,
    val grossFee: BigDecimal,
    val taxRate: BigDecimal?,
    val operator: Operator1,
    val shortOfferSummary: String,
    val subscriptionMembership: SubscriptionMembership?,
  )

  /**
   * Parses the response JSON into Data through PaymentAdapter.
   */
  override fun adapter(): Adapter<Data> = PaymentAdapter.obj()

  /**
   * A fixed identifier string returned for this operation, independent of the pk value.
   */
  override fun id(): String = "edc8f78a5c1eeebfca0efab3dfb95bd7cd56bcdfb8f6ff55e7d5596b18b5f314"

  /**
   * Returns the full query text together with the appended PaymentCurrency fragment.
   */
  override fun document(): String = QueryText.queryString()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Writes the pk property as the $pk variable that the query text declares as Int!.
    PkInputAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * Roots the selection tree at the query type, with field selections taken from
   * PaymentSelections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = QueryFieldArguments.queryType,
  )
    .selections(selections = PaymentSelections.INSTANCE.selections)
    .build()

  /**
   * Matches the operation name declared in the query text.
   */
  override fun name(): String = "Payment"

  companion object QueryText {
    fun queryString(): String {
      // The dollar signs are escaped so that Kotlin does not treat $pk as string interpolation,
      // and the fragment definition follows the operation in the same string.
      return "query Payment(\$pk: Int!) { payment(pk: \$pk) { pk currency { isoCode minorUnitConversion decimalDigits } grossAmount taxAmount paymentSource { __typename ... on ReceiptPaymentType { grossAmount receiptCurrency { __typename ...PaymentCurrency } billingComponents { componentType grossAmount taxAmount currency { __typename ...PaymentCurrency } } writtenOff periodStart periodEnd operator { pk logoDark name } kwhUsed includesDiscount location { address city coordinates name postalCode chargingLocationPk __typename } pricePerKwh tokenUid url } ... on SubscriptionPeriodPaymentType { startAt subscriptionOffer { id pk currencyCode netFee grossFee taxRate operator { pk logoDark name __typename } shortOfferSummary subscriptionMembership { pk currentPeriodEnd } } url } } paymentRecord { pk status latestFailureReason } } }  fragment PaymentCurrency on CurrencyType { name namePlural symbol nativeSymbol decimalDigits minorUnitConversion isoCode id }"
    }
  }
}
