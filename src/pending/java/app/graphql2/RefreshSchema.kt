package app.graphql2

import i6.T_2

abstract class RefreshSchema {
  public companion object {
    /**
     * The value is fixed at initialisation, and there is no setter to change it.
     */
    public val type: T_2 = T_2.a_2("Refresh").a()
  }
}
