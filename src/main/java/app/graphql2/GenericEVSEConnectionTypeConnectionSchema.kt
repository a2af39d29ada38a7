/*
 * Holds the descriptor for GraphQL object GenericEVSEConnectionTypeConnection, built from its name
 * alone.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class GenericEVSEConnectionTypeConnectionSchema {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("GenericEVSEConnectionTypeConnection").build()
  }
}
