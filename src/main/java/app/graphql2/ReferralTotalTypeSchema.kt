/*
 * Holds the descriptor for GraphQL object ReferralTotalType, built from its name alone.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class ReferralTotalTypeSchema {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("ReferralTotalType").build()
  }
}
