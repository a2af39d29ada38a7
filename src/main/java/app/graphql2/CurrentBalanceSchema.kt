/*
 * Holds the descriptor for GraphQL object CurrentBalance, built from its name alone.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class CurrentBalanceSchema {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("CurrentBalance").build()
  }
}
