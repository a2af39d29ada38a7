/*
 * Holds the descriptor for GraphQL object RemoveFavourite, built from its name alone.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class RemoveFavouriteSchema {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("RemoveFavourite").build()
  }
}
