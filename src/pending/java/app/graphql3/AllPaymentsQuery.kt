package app.graphql3

import app.charging.graphql.PaymentFragment
import app.graphql.adapter.AllPaymentsAdapter
import app.graphql.adapter.PaginationInputAdapter
import app.graphql.selections.AllPaymentsQuerySelections
import app.graphql2.PaginationArgs
import i6.W_2
import i6.Y_2
import i6.a_2
import i6.d
import i6.q_2
import i6.z_2
import m6.g_2

/**
 * first and offset are declared without ! in the document, so either may be left out of the
 * request.
 */
data class AllPaymentsQuery(
  val first: W_2<Int?>,
  val offset: W_2<Int?>
) : Y_2<AllPaymentsQuery.Data> {
  override fun a(): a_2<Data> = AllPaymentsAdapter.d()

  override fun b(): String = "afaef12ab450fe6da8f9ebe1bef4d26867676020dea5ea79ea93ce9b443068d4"

  override fun c(): String = document

  override fun d(writer: g_2,
      customScalarAdapters: z_2, withDefaultValues: Boolean) {
    PaginationInputAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun e(): q_2 {
    val builder =
        q_2.a_2("data", PaginationArgs.queryType).d(AllPaymentsQuerySelections.root)
    return builder.b()
  }

  override fun f(): String = "AllPayments"

  data class Data(
    val allPayments: AllPayments?
  ) : Y_2.a_2

  /**
   * edges, totalCount and pageInfo are non-null, but each edge's node may still be null.
   */
  data class AllPayments(
    val edges: List<Edge>,
    val totalCount: Int,
    val pageInfo: PageInfo
  )

  data class Edge(
    val node: Node?
  )

  /**
   * The query selects __typename beside the fragment spread, so each node carries its concrete
   * type name.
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
     * receiptPaymentTypeFragment is only spread from inside paymentFragment, yet GraphQL requires
     * every spread fragment to be defined in the same document, so both must stay.
     */
    val document: String
      get() = "query AllPayments(\$first: Int, \$offset: Int) { allPayments(first: \$first, offset: \$offset) { edges { node { __typename ...paymentFragment } } totalCount pageInfo { hasNextPage } } }  fragment receiptPaymentTypeFragment on ReceiptPaymentType { writtenOff periodStart periodEnd operator { pk logoDark } kwhUsed includesDiscount location { address coordinates chargingLocationPk __typename } }  fragment paymentFragment on TransactionType { id pk currency { isoCode minorUnitConversion decimalDigits } grossAmount paymentSource { __typename pk ...receiptPaymentTypeFragment ... on CreditPaymentType { rewardValue currency { isoCode } createdAt } ... on SubscriptionPeriodPaymentType { startAt endAt subscriptionOffer { id grossFee netFee currencyCode operator { pk name logoDark __typename } shortOfferSummary } isLastPeriod url } } paymentRecord { pk status latestFailureReason } }"
  }
}
