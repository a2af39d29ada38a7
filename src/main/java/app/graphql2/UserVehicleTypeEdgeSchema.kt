/*
 * Holds the descriptor for GraphQL object UserVehicleTypeEdge, built from its name alone.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class UserVehicleTypeEdgeSchema {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("UserVehicleTypeEdge").build()
  }
}
