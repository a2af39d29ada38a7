/*
 * Describes a GraphQL query, with no variables, that lists the current RFID card orders as edges
 * wrapping nodes. Each node carries an id, an optional pk, a creation Instant, a card design and a
 * status. The Apollo runtime takes the document, name and id from the constant methods and parses
 * the reply into Data with adapter(). serializeVariables writes nothing. Because the class is not
 * a data class, it overrides equals and hashCode so that every instance is treated as the same
 * request.
 */
package app.graphql3


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import kotlinx.datetime.Instant
import app.graphql.RfidCardOrdersSelection
import app.graphql.adapter.RfidCardOrdersAdapter
import app.graphql2.CardDesignOptions
import app.graphql2.EjnCardOrderStatus
import app.graphql2.QueryFieldArguments

class RfidCardOrdersQuery : Query<RfidCardOrdersQuery.Data> {
  override fun adapter(): Adapter<Data> = RfidCardOrdersAdapter.obj()

  override fun id(): String =
      "f422fae0d2c4a80f1c03313389e13a88de229e09f816b3c6f65cfc4d77796c2e"

  override fun name(): String = "RfidCardOrders"

  override fun document(): String = Companion.document()

  // The query has no variables to write.
  override fun serializeVariables(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean,
  ) {
  }

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", QueryFieldArguments.queryType)
         .selections(RfidCardOrdersSelection.INSTANCE.selections)
         .build()

  public data class Data(
    val rfidCardOrders: RfidCardOrders?,
  ) : Query.Data

  public data class RfidCardOrders(
    val edges: List<Edge?>,
  ) {
    /**
     * Returns only the non-null edges, as a new list. For example, [e1, null, e2] gives [e1, e2].
     * A kept edge may still hold a null node.
     */
    public fun copyEdges(): List<Edge?> = edges.filterNotNull()
  }

  public data class Edge(
    val node: Node?,
  )

  /**
   * Only id and createdAt are required; pk, cardDesign and status may each be null in the reply.
   */
  public data class Node(
    val id: String,
    val pk: Int?,
    val createdAt: Instant,
    val cardDesign: CardDesignOptions?,
    val status: EjnCardOrderStatus?,
  )

  // The query has no variables, so all instances are equal.
  override fun equals(other: Any?): Boolean = other != null && other::class ==
      RfidCardOrdersQuery::class

  /**
   * Every instance has the same hash, which matches equals treating all instances as equal.
   */
  override fun hashCode(): Int = RfidCardOrdersQuery::class.hashCode()

  public companion object {
    public fun document(): String =
        "query RfidCardOrders { rfidCardOrders { edges { node { id pk createdAt cardDesign status } } } }"
  }
}
