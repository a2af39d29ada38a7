/*
 * Holds the descriptor for GraphQL object CountryTypeEdge, built from its name alone.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class CountryTypeEdgeSchema {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("CountryTypeEdge").build()
  }
}
