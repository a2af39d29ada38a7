/*
 * Holds the descriptor for GraphQL object type ConnectorStandardGroupTypeEdge, built from its name
 * alone.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class ConnectorStandardGroupTypeEdgeSchema {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("ConnectorStandardGroupTypeEdge").build()
  }
}
