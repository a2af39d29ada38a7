/*
 * Builds the UnsettledPayments GraphQL query, which takes no variables and returns a list of
 * payments, each read as a payment fragment with its __typename. Apollo sends the document or
 * fixed id, UnsettledPaymentsAdapter decodes the reply into Data, and rootField anchors the
 * selections on the query root type. Because the class has no properties, it is a plain class with
 * hand-written equals and hashCode rather than a data class.
 */
package app.graphql3


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.charging.graphql.PaymentFragment
import app.graphql.adapter.UnsettledPaymentsAdapter
import app.graphql.UnsettledPaymentsQuerySelections
import app.graphql2.PaginationArgs
class UnsettledPaymentsQuery : Query<UnsettledPaymentsQuery.Data> {
  override fun adapter(): Adapter<Data> = UnsettledPaymentsAdapter.obj()

  override fun id(): String = "86361b324ad957ed027e4820feb2e14e5342f98fedf562f5e7c79a274081d9ea"

  override fun document(): String = document

  /**
   * Left empty because the document declares no variables, so there is nothing to write.
   */
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
  }

  override fun rootField(): CompiledField {
    val builder =
        CompiledField.Builder("data", PaginationArgs.queryType).selections(UnsettledPaymentsQuerySelections.INSTANCE.selections)
    return builder.build()
  }

  // The query has no variables, so any two instances are equal.
  override fun equals(other: Any?): Boolean =
      other != null && other.javaClass == UnsettledPaymentsQuery::class.java

  override fun name(): String = "UnsettledPayments"

  /**
   * Returns the same hash for every instance, which keeps hashCode consistent with equals treating
   * all instances as equal.
   */
  override fun hashCode(): Int = UnsettledPaymentsQuery::class.hashCode()

  /**
   * Both the list and its elements may be null.
   */
  data class Data(
    val unsettledPayments: List<UnsettledPayment?>?
  ) : Query.Data

  /**
   * __typename is read together with the fragment so the concrete payment type of each entry is
   * known.
   */
  data class UnsettledPayment(
    val __typename: String,
    val paymentFragment: PaymentFragment
  )

  companion object {
    val document: String
      get() = "query UnsettledPayments { unsettledPayments { __typename ...paymentFragment } }  fragment receiptPaymentTypeFragment on ReceiptPaymentType { writtenOff periodStart periodEnd operator { pk logoDark } kwhUsed includesDiscount location { address coordinates chargingLocationPk __typename } }  fragment paymentFragment on TransactionType { id pk currency { isoCode minorUnitConversion decimalDigits } grossAmount paymentSource { __typename pk ...receiptPaymentTypeFragment ... on CreditPaymentType { rewardValue currency { isoCode } createdAt } ... on SubscriptionPeriodPaymentType { startAt endAt subscriptionOffer { id grossFee netFee currencyCode operator { pk name logoDark __typename } shortOfferSummary } isLastPeriod url } } paymentRecord { pk status latestFailureReason } }"
  }
}
