package app.graphql2

import i6.T_2

abstract class RFIDCardOrderEdgeSchema {
  public companion object {
    /**
     * Takes only the name; no node type is passed for the edge.
     */
    public val type: T_2 = T_2.a_2("RFIDCardOrderEdge").a()
  }
}
