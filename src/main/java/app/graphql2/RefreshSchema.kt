/*
 * Holds the descriptor for GraphQL object Refresh, built from its name alone.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class RefreshSchema {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("Refresh").build()
  }
}
