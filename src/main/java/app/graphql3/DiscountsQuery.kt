/*
 * Describes a query that lists discounts, with a required includeUpcoming flag and an optional
 * list of varieties. serializeVariables writes both properties through
 * IncludeUpcomingVariablesAdapter, and DiscountsAdapter parses the reply into the nested types
 * below. Each Discount carries common fields, and the country and operator details arrive only
 * through the inline fragment on CountryDiscountType. The operator list nests edges and nodes,
 * both nullable.
 */
package app.graphql3



import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import kotlinx.datetime.Instant
import app.graphql.adapter.DiscountsAdapter
import app.graphql.adapter.IncludeUpcomingVariablesAdapter
import app.graphql.DiscountsQuerySelections
import app.graphql2.QueryFieldArguments

/**
 * varieties is an Apollo Optional: Optional.Absent leaves $varieties out of the request, which the
 * document allows since [DiscountVariety] has no !.
 */
data class DiscountsQuery(
  val includeUpcoming: Boolean,
  val varieties: Optional<*>,
) : Query<DiscountsQuery.Data> {
  // Operation id
  override fun id(): String = "31878e493d5c0554692fe1460fa4361d2c652ab84d89034feed2b85df18ab752"

  // Operation document
  override fun document(): String = DiscountsCompanion.document()

  // Response adapter
  override fun adapter(): Adapter<Data> =
      DiscountsAdapter.obj()

  // Root field with its selections
  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryFieldArguments.queryType)
      .selections(DiscountsQuerySelections.INSTANCE.selections)
      .build()

  // Writes the operation variables
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    // The adapter receives this object, so it reads both includeUpcoming and varieties from it.
    IncludeUpcomingVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaults)
  }

  // Operation name
  override fun name(): String = "Discounts"

  /**
   * The list itself is nullable, but its elements are non-null Discount values.
   */
  data class Data(
    val discounts: List<Discount>?,
  ) : Query.Data

  /**
   * __typename names the concrete type the server returned; onCountryDiscountType is filled only
   * when that object matches the CountryDiscountType fragment, otherwise it is null.
   */
  data class Discount(
    val __typename: String,
    val pk: Int,
    val rate: Double,
    val validFrom: Instant?,
    val validTo: Instant?,
    val onCountryDiscountType: OnCountryDiscountType?,
  )

  data class OnCountryDiscountType(
    val country: Country,
    val displayOperators: DisplayOperators?,
  )

  data class Country(
    val alpha2: String,
  )

  /**
   * edges is non-null but each entry may be null, and each entry's node may be null too, so
   * reading operator names needs checks at both levels.
   */
  data class DisplayOperators(
    val edges: List<Edge?>,
  )

  data class Edge(
    val node: Node?,
  )

  /**
   * name and __typename are required, while pk may be null.
   */
  data class Node(
    val name: String,
    val pk: Int?,
    val __typename: String,
  )

  companion object DiscountsCompanion {
    /**
     * The selection order here follows the fields of Discount, OnCountryDiscountType and Node,
     * with ${'$'} producing the literal $ of each variable.
     */
    fun document() =
        """query Discounts(${'$'}includeUpcoming: Boolean!, ${'$'}varieties: [DiscountVariety]) { discounts(includeUpcoming: ${'$'}includeUpcoming, varieties: ${'$'}varieties) { __typename pk rate validFrom validTo ... on CountryDiscountType { country { alpha2 } displayOperators { edges { node { name pk __typename } } } } } }"""
  }
}
