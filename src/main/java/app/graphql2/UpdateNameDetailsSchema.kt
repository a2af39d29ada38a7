/*
 * Holds the descriptor for GraphQL object UpdateNameDetails, built from its name alone.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class UpdateNameDetailsSchema {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("UpdateNameDetails").build()
  }
}
