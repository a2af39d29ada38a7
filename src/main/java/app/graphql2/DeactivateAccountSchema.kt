/*
 * Holds the descriptor for GraphQL object DeactivateAccount, built from its name alone.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class DeactivateAccountSchema {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("DeactivateAccount").build()
  }
}
