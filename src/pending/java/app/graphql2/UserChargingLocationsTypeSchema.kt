package app.graphql2

import i6.T_2

abstract class UserChargingLocationsTypeSchema {
  public companion object {
    /**
     * The node type from NodeFields.getNodeType() is evaluated once, when this companion
     * initialises.
     */
    public val type: T_2 = T_2.a_2("UserChargingLocationsType")
        .b(listOf(NodeFields.getNodeType()))
        .a()
  }
}
