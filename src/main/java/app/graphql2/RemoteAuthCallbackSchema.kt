/*
 * Holds the descriptor for GraphQL object RemoteAuthCallback, built from its name alone.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class RemoteAuthCallbackSchema {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("RemoteAuthCallback").build()
  }
}
