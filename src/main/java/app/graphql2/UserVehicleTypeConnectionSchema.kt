/*
 * Holds the descriptor for GraphQL object UserVehicleTypeConnection, built from its name alone.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class UserVehicleTypeConnectionSchema {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("UserVehicleTypeConnection").build()
  }
}
