package app.graphql2

import i6.T_2

abstract class UpdateCustomisationOptionsSchema {
  public companion object {
    /**
     * Abstract holder; only the companion value is used, created on first access.
     */
    public val type: T_2 = T_2.a_2("UpdateCustomisationOptions").a()
  }
}
