package app.graphql2

import i6.T_2

abstract class EjnLocationTypeOperation {
  companion object {
    /**
     * Reading GenericLocationInterfaceSchema.type here initializes that class first, during this
     * class's load.
     */
    val operationType: T_2 =
        T_2.a_2("EJNLocationType")
        .c(listOf("chargingLocationPk"))
        .b(listOf(GenericLocationInterfaceSchema.type))
        .a()
  }
}
