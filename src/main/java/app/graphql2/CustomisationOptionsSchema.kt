/*
 * Holds the descriptor for GraphQL object CustomisationOptions, built from its name alone.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class CustomisationOptionsSchema {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("CustomisationOptions").build()
  }
}
