package app.graphql2

import i6.T_2

abstract class UserVehicleTypeConnectionSchema {
  public companion object {
    /**
     * Passes no node type, unlike UserVehicleType itself.
     */
    public val type: T_2 = T_2.a_2("UserVehicleTypeConnection").a()
  }
}
