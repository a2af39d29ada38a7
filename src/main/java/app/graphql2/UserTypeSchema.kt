/*
 * Holds the descriptor for GraphQL object UserType, built from its name alone.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class UserTypeSchema {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("UserType").build()
  }
}
