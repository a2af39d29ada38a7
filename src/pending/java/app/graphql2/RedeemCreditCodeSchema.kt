package app.graphql2

import i6.T_2

abstract class RedeemCreditCodeSchema {
  public companion object {
    /**
     * Read-only val, so every caller shares the one instance built here.
     */
    public val type: T_2 = T_2.a_2("RedeemCreditCode").a()
  }
}
