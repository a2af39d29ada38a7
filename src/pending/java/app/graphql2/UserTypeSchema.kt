package app.graphql2

import i6.T_2

abstract class UserTypeSchema {
  public companion object {
    /**
     * No node type is passed here, unlike UserVehicleType.
     */
    public val type: T_2 = T_2.a_2("UserType").a()
  }
}
