/*
 * Holds the descriptor for GraphQL object RemoteAuth, built from its name alone.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class RemoteAuthSchema {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("RemoteAuth").build()
  }
}
