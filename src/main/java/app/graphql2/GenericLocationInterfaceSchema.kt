package app.graphql2


import com.apollographql.apollo.api.InterfaceType
abstract class GenericLocationInterfaceSchema {
  public companion object {
    /**
     * Passes "chargingLocationPk" to b, where most InterfaceType holders pass nothing.
     */
    public val type: InterfaceType = InterfaceType.Builder("GenericLocationInterface")
        .keyFields(listOf("chargingLocationPk"))
        .build()
  }
}
