/*
 * Holds the parsed payment-method fragment: top-level fields plus a details object whose
 * type-specific parts sit in nullable members filled by the adapters in this package.
 */
package app.charging.graphql

import com.apollographql.apollo.api.Fragment

data class PaymentMethod(
  val pk: Int,
  val provider: String?,
  val paymentMethodType: String?,
  val isPreferred: Boolean?,
  val isActivated: Boolean?,
  val paymentMethodDetails: PaymentMethodDetails?
) : Fragment.Data {
  // Printed under the fragment's GraphQL name
  override fun toString(): String =
      "PaymentMethodDetails(pk=$pk, provider=$provider, paymentMethodType=$paymentMethodType, " +
          "isPreferred=$isPreferred, isActivated=$isActivated, paymentMethodDetails=$paymentMethodDetails)"

  /**
   * __typename is always present; each on* member is non-null only when
   * PaymentMethodDetailsAdapter matched that type condition, and stays null otherwise.
   */
  data class PaymentMethodDetails(
    val __typename: String,
    val identifier: String?,
    val onDirectDebitType: OnDirectDebitType?,
    val onGenericPaymentMethodDetailsType: OnGenericPaymentMethodDetailsType?,
    val onPaymentCardType: OnPaymentCardType?
  )

  data class OnDirectDebitType(
    val sortCode: String?,
    val accountHolder: String?
  )

  /**
   * Unlike the other detail types, its one field is non-null, so the adapter requires it in the
   * response.
   */
  data class OnGenericPaymentMethodDetailsType(
    val stripePaymentMethodType: String
  )

  data class OnPaymentCardType(
    val paymentNetwork: String?,
    val expiryYear: Int?,
    val expiryMonth: Int?
  )
}
