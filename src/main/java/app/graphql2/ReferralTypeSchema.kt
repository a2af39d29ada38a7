/*
 * Holds the descriptor for GraphQL object ReferralType, built from its name alone.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class ReferralTypeSchema {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("ReferralType").build()
  }
}
