/*
 * Immutable data holders for a payment fragment result. Each holds a payment's currency, amount,
 * source and optional record, and the source carries a type name and optional type-specific
 * details.
 */
package app.charging.graphql


import kotlinx.datetime.Instant
import com.apollographql.apollo.api.Fragment
import java.math.BigDecimal
data class PaymentFragment(
  val id: String,
  val pk: Int,
  val currency: Currency,
  val grossAmount: Int,
  val paymentSource: PaymentSource,
  val paymentRecord: PaymentRecord?,
) : Fragment.Data {
  /**
   * Holds the credit-specific details of a payment source. Its currency needs only an ISO code, so
   * it uses Currency1 rather than Currency.
   */
  data class OnCreditPaymentType(
    val rewardValue: BigDecimal,
    val currency: Currency1,
    val createdAt: Instant
  )

  data class OnSubscriptionPeriodPaymentType(
    val startAt: Instant,
    val endAt: Instant,
    val subscriptionOffer: SubscriptionOffer,
    val isLastPeriod: Boolean,
    val url: String,
  )

  data class SubscriptionOffer(
    val id: String,
    val grossFee: BigDecimal,
    val netFee: BigDecimal,
    val currencyCode: String,
    val operator: Operator,
    val shortOfferSummary: String,
  )

  data class Operator(
    val pk: Int?,
    val name: String,
    val logoDark: String?,
    val __typename: String
  )

  data class Currency(
    val isoCode: String,
    val minorUnitConversion: Int,
    val decimalDigits: Int,
  )

  data class Currency1(
    val isoCode: String,
  )

  data class PaymentRecord(
    val pk: Int?,
    val status: String,
    val latestFailureReason: String?,
  )

  /**
   * __typename names the concrete source type. The three nullable members hold type-specific data,
   * so callers must check which of them are non-null.
   */
  data class PaymentSource(
    val __typename: String,
    val pk: Int?,
    val onCreditPaymentType: OnCreditPaymentType?,
    val onSubscriptionPeriodPaymentType: OnSubscriptionPeriodPaymentType?,
    val receiptPaymentTypeFragment: ReceiptPaymentType?,
  )
}
