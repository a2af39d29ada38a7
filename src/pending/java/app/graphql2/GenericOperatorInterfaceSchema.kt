package app.graphql2

import i6.M_2

abstract class GenericOperatorInterfaceSchema {
  public companion object {
    /**
     * Passes "pk" to b, whereas GenericLocationInterface passes "chargingLocationPk".
     */
    public val type: M_2 = M_2.a_2("GenericOperatorInterface")
        .b(listOf("pk"))
        .a()
  }
}
