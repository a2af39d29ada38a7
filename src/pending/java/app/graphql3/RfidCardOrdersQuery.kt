package app.graphql3

import app.graphql.RfidCardOrdersSelection
import app.graphql.adapter.RfidCardOrdersAdapter
import app.graphql2.CardDesignOptions
import app.graphql2.EjnCardOrderStatus
import app.graphql2.QueryFieldArguments

/**
 * The query takes no variables, so every instance requests the same document.
 */
class RfidCardOrdersQuery : i6.Y_2<RfidCardOrdersQuery.Data> {
  override fun a(): i6.a_2<Data> = i6.b_2.d(RfidCardOrdersAdapter, false, 1, null)

  override fun b(): String =
      "f422fae0d2c4a80f1c03313389e13a88de229e09f816b3c6f65cfc4d77796c2e"

  override fun f(): String = "RfidCardOrders"

  override fun c(): String = document()

  // The query has no variables to write.
  override fun d(
      writer: m6.g_2,
      customScalarAdapters: i6.z_2,
      withDefaultValues: Boolean,
  ) {
  }

  override fun e(): i6.q_2 =
      i6.q_2.a_2("data", QueryFieldArguments.type)
         .d(RfidCardOrdersSelection.getSelections())
         .b()

  public data class Data(
    val rfidCardOrders: RfidCardOrders?,
  ) : i6.Y_2.a_2

  /**
   * Edges and each edge's node may be null, so callers must skip null entries. The list itself is
   * never null.
   */
  public data class RfidCardOrders(
    val edges: List<Edge?>,
  ) {
    public fun copyEdges(): List<Edge?> = qo.v_2.k0(edges)
  }

  public data class Edge(
    val node: Node?,
  )

  /**
   * Field names and nullability follow the selection in document(). id and createdAt are required,
   * and the rest may be absent.
   */
  public data class Node(
    val id: String,
    val pk: Int?,
    val createdAt: sq.h_2,
    val cardDesign: CardDesignOptions?,
    val status: EjnCardOrderStatus?,
  )

  // The query has no variables, so all instances are equal.
  override fun equals(other: Any?): Boolean = other != null && other::class ==
      RfidCardOrdersQuery::class

  /**
   * The hash depends only on the class, matching equals, so every instance hashes alike.
   */
  override fun hashCode(): Int = RfidCardOrdersQuery::class.hashCode()

  public companion object {
    public fun document(): String =
        "query RfidCardOrders { rfidCardOrders { edges { node { id pk createdAt cardDesign status } } } }"
  }
}
