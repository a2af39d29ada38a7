/*
 * Holds the descriptor for GraphQL object RedeemCreditCode, built from its name alone.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class RedeemCreditCodeSchema {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("RedeemCreditCode").build()
  }
}
