package app.graphql2

import i6.T_2

abstract class CustomisationOptionsSchema {
  public companion object {
    /**
     * Distinct from UpdateCustomisationOptions; each holder is built from its own name.
     */
    public val type: T_2 = T_2.a_2("CustomisationOptions").a()
  }
}
