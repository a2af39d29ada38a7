/*
 * Holds the descriptor for GraphQL object UserChargingLocationsConnectionTypeEdge, built once from
 * its name alone.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class UserChargingLocationsConnectionTypeEdgeSchema {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("UserChargingLocationsConnectionTypeEdge").build()
  }
}
