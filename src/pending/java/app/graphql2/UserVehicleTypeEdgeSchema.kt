package app.graphql2

import i6.T_2

abstract class UserVehicleTypeEdgeSchema {
  public companion object {
    /**
     * Like the connection holder, passes only the name string.
     */
    public val type: T_2 = T_2.a_2("UserVehicleTypeEdge").a()
  }
}
