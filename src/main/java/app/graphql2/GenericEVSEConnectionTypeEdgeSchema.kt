/*
 * Holds the descriptor for GraphQL object GenericEVSEConnectionTypeEdge, built from its name
 * alone.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class GenericEVSEConnectionTypeEdgeSchema {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("GenericEVSEConnectionTypeEdge").build()
  }
}
