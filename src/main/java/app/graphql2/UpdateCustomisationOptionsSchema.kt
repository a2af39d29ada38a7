/*
 * Holds the descriptor for GraphQL object UpdateCustomisationOptions, built from its name alone.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class UpdateCustomisationOptionsSchema {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("UpdateCustomisationOptions").build()
  }
}
