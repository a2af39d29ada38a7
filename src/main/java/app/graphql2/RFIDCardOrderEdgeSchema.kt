/*
 * Holds the descriptor for GraphQL object RFIDCardOrderEdge, built from its name alone.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class RFIDCardOrderEdgeSchema {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("RFIDCardOrderEdge").build()
  }
}
