package app.graphql2

import i6.T_2

abstract class UserChargingLocationsConnectionTypeConnectionSchema {
  public companion object {
    /**
     * Only the name string is supplied; no lists are passed.
     */
    public val type: T_2 = T_2.a_2("UserChargingLocationsConnectionTypeConnection").a()
  }
}
