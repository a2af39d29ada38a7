package app.graphql2

import i6.T_2

abstract class ReferralTotalTypeSchema {
  public companion object {
    /**
     * Built from the name string alone and evaluated once at companion initialisation.
     */
    public val type: T_2 = T_2.a_2("ReferralTotalType").a()
  }
}
