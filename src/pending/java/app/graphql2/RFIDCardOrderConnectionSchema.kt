package app.graphql2

import i6.T_2

abstract class RFIDCardOrderConnectionSchema {
  public companion object {
    /**
     * Built with no lists, unlike RFIDCardOrder, which passes the node type.
     */
    public val type: T_2 = T_2.a_2("RFIDCardOrderConnection").a()
  }
}
