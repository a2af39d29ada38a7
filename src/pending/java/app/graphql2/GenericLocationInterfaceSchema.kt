package app.graphql2

import i6.M_2

abstract class GenericLocationInterfaceSchema {
  public companion object {
    /**
     * Passes "chargingLocationPk" to b, where most M_2 holders pass nothing.
     */
    public val type: M_2 = M_2.a_2("GenericLocationInterface")
        .b(listOf("chargingLocationPk"))
        .a()
  }
}
