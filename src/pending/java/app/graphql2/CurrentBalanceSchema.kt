package app.graphql2

import i6.T_2

abstract class CurrentBalanceSchema {
  public companion object {
    /**
     * Built from the name alone and read through CurrentBalanceSchema.type, never through an
     * instance.
     */
    public val type: T_2 = T_2.a_2("CurrentBalance").a()
  }
}
