package app.graphql2

import i6.T_2

abstract class ReferralTypeSchema {
  public companion object {
    /**
     * Constructed the same way as ReferralTotalType, from the name string and nothing else.
     */
    public val type: T_2 = T_2.a_2("ReferralType").a()
  }
}
