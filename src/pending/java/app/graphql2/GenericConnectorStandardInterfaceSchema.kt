package app.graphql2

import i6.M_2

abstract class GenericConnectorStandardInterfaceSchema {
  public companion object {
    /**
     * Same shape as the other M_2 interface holders, with no extra arguments.
     */
    public val type: M_2 =
        M_2.a_2("GenericConnectorStandardInterface").a()
  }
}
