package app.graphql2

import i6.M_2

abstract class GenericConnectorInterfaceSchema {
  public companion object {
    /**
     * Uses M_2 rather than T_2; built once on first companion access.
     */
    public val type: M_2 = M_2.a_2("GenericConnectorInterface").a()
  }
}
