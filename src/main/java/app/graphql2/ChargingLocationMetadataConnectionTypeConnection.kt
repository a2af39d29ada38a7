/*
 * Holds the object type descriptor for ChargingLocationMetadataConnectionTypeConnection, declared
 * with no interfaces or key fields.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class ChargingLocationMetadataConnectionTypeConnection {
  companion object {
    val type: ObjectType =
      ObjectType.Builder("ChargingLocationMetadataConnectionTypeConnection").build()
  }
}
