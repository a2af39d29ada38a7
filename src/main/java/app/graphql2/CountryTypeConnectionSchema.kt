/*
 * Holds the descriptor for GraphQL object type CountryTypeConnection, built from its name alone.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class CountryTypeConnectionSchema {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("CountryTypeConnection").build()
  }
}
