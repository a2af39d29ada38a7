package app.graphql2

import i6.T_2

abstract class RFIDCardOrderSchema {
  public companion object {
    /**
     * Calls NodeFields.getNodeType() while the companion initialises, so a failure there fails
     * this too.
     */
    public val type: T_2 = T_2.a_2("RFIDCardOrder")
        .b(listOf(NodeFields.getNodeType()))
        .a()
  }
}
