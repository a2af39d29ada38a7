/*
 * Holds the descriptor for GraphQL object UserStatsType, built from its name alone.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class UserStatsTypeSchema {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("UserStatsType").build()
  }
}
