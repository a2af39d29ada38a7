package app.graphql2

import i6.T_2

abstract class UserVehicleTypeSchema {
  public companion object {
    /**
     * Evaluates NodeFields.getNodeType() when the companion first loads, then keeps the result.
     */
    public val type: T_2 = T_2.a_2("UserVehicleType")
        .b(listOf(NodeFields.getNodeType()))
        .a()
  }
}
