package app.graphql2

import i6.T_2

abstract class DeactivateAccountSchema {
  public companion object {
    /**
     * Built from the name only, with no lists passed to the chain.
     */
    public val type: T_2 = T_2.a_2("DeactivateAccount").a()
  }
}
