/*
 * Holds the descriptor for GraphQL object UserChargingLocationsConnectionTypeConnection, built
 * once from its name alone.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class UserChargingLocationsConnectionTypeConnectionSchema {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("UserChargingLocationsConnectionTypeConnection").build()
  }
}
