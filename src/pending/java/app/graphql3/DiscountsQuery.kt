package app.graphql3

import app.graphql.adapter.DiscountsAdapter
import app.graphql.adapter.IncludeUpcomingVariablesAdapter
import i6.W_2
import i6.Y_2
import i6.q_2
import i6.z_2
import m6.g_2
import selections.DiscountsQuerySelections
import sq.h_2
import app.graphql2.QueryFieldArguments

data class DiscountsQuery(
  val includeUpcoming: Boolean,
  val varieties: W_2<*>,
) : Y_2<DiscountsQuery.Data> {
  // Operation id
  override fun b(): String = "31878e493d5c0554692fe1460fa4361d2c652ab84d89034feed2b85df18ab752"

  // Operation document
  override fun c(): String = DiscountsCompanion.document()

  // Response adapter
  override fun a(): i6.a_2<Data> =
      i6.d(DiscountsAdapter)

  // Root field with its selections
  override fun e(): q_2 = q_2.a_2("data", QueryFieldArguments.getQueryType())
      .d(DiscountsQuerySelections.root())
      .b()

  // Writes the operation variables
  override fun d(
    writer: g_2,
    customScalarAdapters: z_2,
    withDefaults: Boolean,
  ) {
    // The document declares includeUpcoming as Boolean! and varieties as a nullable list, so the
    // written names and nullability must match.
    IncludeUpcomingVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaults)
  }

  // Operation name
  override fun f(): String = "Discounts"

  data class Data(
    val discounts: List<Discount>?,
  ) : Y_2.a_2

  /**
   * onCountryDiscountType is filled only when the returned type is CountryDiscountType, as
   * selected by the inline fragment; __typename tells the cases apart.
   */
  data class Discount(
    val __typename: String,
    val pk: Int,
    val rate: Double,
    val validFrom: h_2?,
    val validTo: h_2?,
    val onCountryDiscountType: OnCountryDiscountType?,
  )

  data class OnCountryDiscountType(
    val country: Country,
    val displayOperators: DisplayOperators?,
  )

  data class Country(
    val alpha2: String,
  )

  data class DisplayOperators(
    val edges: List<Edge>,
  )

  /**
   * A present edge may still carry a null node.
   */
  data class Edge(
    val node: Node?,
  )

  data class Node(
    val name: String,
    val pk: Int?,
    val __typename: String,
  )

  companion object DiscountsCompanion {
    /**
     * ${'$'} keeps the variable names literal; the inline fragment fields map onto
     * OnCountryDiscountType.
     */
    fun document() =
        """query Discounts(${'$'}includeUpcoming: Boolean!, ${'$'}varieties: [DiscountVariety]) { discounts(includeUpcoming: ${'$'}includeUpcoming, varieties: ${'$'}varieties) { __typename pk rate validFrom validTo ... on CountryDiscountType { country { alpha2 } displayOperators { edges { node { name pk __typename } } } } } }"""
  }
}
