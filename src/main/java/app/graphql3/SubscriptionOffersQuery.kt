/*
 * Builds a paginated GraphQL query for subscription offers. Its five Optional paging arguments are
 * written as variables by PaginationVariablesAdapter. SubscriptionOffersAdapter parses the
 * response into Data, then SubscriptionOffers, then Edge, then Node, with an Operator and an
 * optional SubscriptionMembership under each node. Apollo reads id(), document() and name() to
 * send the request.
 */
package app.graphql3


import kotlinx.datetime.Instant
import app.graphql.SubscriptionOffersQuerySelections
import app.graphql.adapter.PaginationVariablesAdapter
import app.graphql.adapter.SubscriptionOffersAdapter
import app.graphql2.QueryFieldArguments
import app.graphql2.SubscriptionOfferCategory
import app.graphql2.SubscriptionPeriodTimeUnit
import app.graphql2.SubscriptionsSubscriptionDiscountCategoryChoices
import app.graphql2.UserSubscriptionStatus
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import java.math.BigDecimal

/**
 * Each argument defaults to Optional.Absent, which is different from Optional.Present(null). For
 * example, SubscriptionOffersQuery(first = Optional.Present(10)) carries a value for first only,
 * and the other four stay absent. Because this is a data class, two queries are equal only when
 * all five arguments match.
 */
data class SubscriptionOffersQuery(
  val offset: Optional<Int?> = Optional.Absent,
  val before: Optional<String?> = Optional.Absent,
  val after: Optional<String?> = Optional.Absent,
  val first: Optional<Int?> = Optional.Absent,
  val last: Optional<Int?> = Optional.Absent
) : Query<SubscriptionOffersQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = QUERY_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // The whole query object is handed to the shared pagination adapter, which reads the five
    // arguments from it. The withDefaultValues flag is passed through unchanged.
    PaginationVariablesAdapter.toJson(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = SubscriptionOffersAdapter.obj()

  /**
   * The root field is named "data" on the query type, and its selections come from
   * SubscriptionOffersQuerySelections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryFieldArguments.queryType)
      .selections(SubscriptionOffersQuerySelections.INSTANCE.selections).build()

  data class Data(
    val subscriptionOffers: SubscriptionOffers?
  ) : Query.Data

  /**
   * The edges list itself is non-null, but each edge and each edge's node can be null, so counting
   * the edges does not give the number of offers.
   */
  data class SubscriptionOffers(
    val edges: List<Edge?>
  )

  data class Edge(
    val node: Node?
  )

  /**
   * Most node fields are non-null. The exceptions are offerDescription, termsAndConditionsUrl and
   * subscriptionMembership, so code that reads them must allow for a missing value.
   */
  data class Node(
    val code: String,
    val operator: Operator,
    val offerType: SubscriptionOfferCategory,
    val discountRate: Double,
    val discountCategory: SubscriptionsSubscriptionDiscountCategoryChoices,
    val shortOfferSummary: String,
    val offerDescription: String?,
    val termsDescription: String,
    val subscriptionPeriodUnit: SubscriptionPeriodTimeUnit,
    val subscriptionPeriodLength: Int,
    val termsAndConditionsUrl: String?,
    val id: String,
    val pk: Int,
    val statusForAccount: UserSubscriptionStatus,
    val grossFee: BigDecimal,
    val currencyCode: String,
    val subscriptionMembership: SubscriptionMembership?,
    val trialLength: Int
  )

  /**
   * The type name is requested explicitly in the query text, so it always arrives together with
   * the operator's other fields.
   */
  data class Operator(
    val name: String,
    val logoDark: String?,
    val id: String,
    val pk: Int?,
    val __typename: String
  )

  /**
   * The membership and its three Instant fields can each be null, while pk, isActive and
   * pendingCancellation are always present when a membership exists.
   */
  data class SubscriptionMembership(
    val pk: Int,
    val activeTo: Instant?,
    val currentPeriodEnd: Instant?,
    val isActive: Boolean,
    val pendingCancellation: Boolean,
    val trialEnd: Instant?
  )

  companion object {
    const val OPERATION_ID: String =
        "b7b45a69d88f3b992f3fd77c798fb37e84f3af04f1e9968b19458ef477248958"

    const val OPERATION_NAME: String = "SubscriptionOffers"

    /**
     * Each dollar sign is escaped with ${'$'} so the text contains literal variable names. All
     * five variables are nullable, which matches the Optional<...?> constructor parameters.
     */
    val QUERY_DOCUMENT: String
      get() =
          "query SubscriptionOffers(${'$'}offset: Int, ${'$'}before: String, ${'$'}after: String, ${'$'}first: Int, ${'$'}last: Int) { subscriptionOffers(offset: ${'$'}offset, before: ${'$'}before, after: ${'$'}after, first: ${'$'}first, last: ${'$'}last) { edges { node { code operator { name logoDark id pk __typename } offerType discountRate discountCategory shortOfferSummary offerDescription termsDescription subscriptionPeriodUnit subscriptionPeriodLength termsAndConditionsUrl id pk statusForAccount grossFee currencyCode subscriptionMembership { pk activeTo currentPeriodEnd isActive pendingCancellation trialEnd } trialLength } } } }"
  }
}
