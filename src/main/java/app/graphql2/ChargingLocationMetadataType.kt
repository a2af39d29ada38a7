/*
 * Describes the ChargingLocationMetadataType schema object, keyed by chargingLocationPk and
 * implementing the interface held in GenericLocationInterfaceSchema.type.
 */
package app.graphql2


import com.apollographql.apollo.api.ObjectType
abstract class ChargingLocationMetadataType {
  companion object {
    val type: ObjectType =
      ObjectType.Builder("ChargingLocationMetadataType").keyFields(
          listOf(
            "chargingLocationPk",
          ),
      ).interfaces(
          listOf(
            GenericLocationInterfaceSchema.type,
          ),
      ).build()
  }
}
