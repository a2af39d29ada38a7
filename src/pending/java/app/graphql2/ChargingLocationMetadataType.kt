package app.graphql2

import i6.T_2

abstract class ChargingLocationMetadataType {
  companion object {
    /**
     * "chargingLocationPk" goes to c(), GenericLocationInterfaceSchema.type to b(), then a().
     */
    val type: T_2 =
      T_2.a_2("ChargingLocationMetadataType").c(
          listOf(
            "chargingLocationPk",
          ),
      ).b(
          listOf(
            GenericLocationInterfaceSchema.type,
          ),
      ).a()
  }
}
