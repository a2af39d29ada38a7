package app.graphql2

import i6.T_2

abstract class UserChargingLocationsConnectionTypeEdgeSchema {
  public companion object {
    /**
     * Abstract class with only a companion, so there are no instance members to override.
     */
    public val type: T_2 = T_2.a_2("UserChargingLocationsConnectionTypeEdge").a()
  }
}
