package app.graphql2

import i6.T_2

abstract class UpdateNameDetailsSchema {
  public companion object {
    /**
     * The name is a plain string, so a misspelling still compiles.
     */
    public val type: T_2 = T_2.a_2("UpdateNameDetails").a()
  }
}
