/*
 * Builds the AllPayments GraphQL query, which fetches one page of payments. Each payment is read
 * as a payment fragment, and the reply also carries the total count and whether more pages follow.
 * The Apollo runtime calls serializeVariables to write first and offset, sends document() or the
 * fixed id(), and decodes the reply with the adapter into the nested Data, AllPayments, Edge and
 * Node classes. rootField ties the selections to the root query type for Apollo's normalized
 * cache.
 */
package app.graphql3


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.charging.graphql.PaymentFragment
import app.graphql.adapter.AllPaymentsAdapter
import app.graphql.adapter.PaginationInputAdapter
import app.graphql.AllPaymentsQuerySelections
import app.graphql2.PaginationArgs
/**
 * Both arguments are Optional, so a caller can leave either variable out instead of sending an
 * explicit null; how each case is written is left to PaginationInputAdapter.
 */
data class AllPaymentsQuery(
  val first: Optional<Int?>,
  val offset: Optional<Int?>
) : Query<AllPaymentsQuery.Data> {
  override fun adapter(): Adapter<Data> = AllPaymentsAdapter.obj()

  override fun id(): String = "afaef12ab450fe6da8f9ebe1bef4d26867676020dea5ea79ea93ce9b443068d4"

  override fun document(): String = document

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    PaginationInputAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun rootField(): CompiledField {
    val builder =
        CompiledField.Builder("data", PaginationArgs.queryType).selections(AllPaymentsQuerySelections.INSTANCE.selections)
    return builder.build()
  }

  override fun name(): String = "AllPayments"

  data class Data(
    val allPayments: AllPayments?
  ) : Query.Data

  data class AllPayments(
    val edges: List<Edge?>,
    val totalCount: Int,
    val pageInfo: PageInfo
  )

  /**
   * Both the edge in the list and its node may be null, so readers must skip empty entries.
   */
  data class Edge(
    val node: Node?
  )

  /**
   * __typename is read alongside the fragment so the concrete payment type of each node is known.
   */
  data class Node(
    val __typename: String,
    val paymentFragment: PaymentFragment
  )

  data class PageInfo(
    val hasNextPage: Boolean
  )

  companion object {
    /**
     * The document carries both fragment definitions because paymentFragment spreads
     * receiptPaymentTypeFragment, and a GraphQL document must define every fragment it uses.
     */
    val document: String
      get() = "query AllPayments(\$first: Int, \$offset: Int) { allPayments(first: \$first, offset: \$offset) { edges { node { __typename ...paymentFragment } } totalCount pageInfo { hasNextPage } } }  fragment receiptPaymentTypeFragment on ReceiptPaymentType { writtenOff periodStart periodEnd operator { pk logoDark } kwhUsed includesDiscount location { address coordinates chargingLocationPk __typename } }  fragment paymentFragment on TransactionType { id pk currency { isoCode minorUnitConversion decimalDigits } grossAmount paymentSource { __typename pk ...receiptPaymentTypeFragment ... on CreditPaymentType { rewardValue currency { isoCode } createdAt } ... on SubscriptionPeriodPaymentType { startAt endAt subscriptionOffer { id grossFee netFee currencyCode operator { pk name logoDark __typename } shortOfferSummary } isLastPeriod url } } paymentRecord { pk status latestFailureReason } }"
  }
}
