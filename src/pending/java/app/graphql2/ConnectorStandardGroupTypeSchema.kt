package app.graphql2

import i6.T_2

abstract class ConnectorStandardGroupTypeSchema {
  public companion object {
    /**
     * Passes "pk" to c and then the node type to b, in that order.
     */
    public val type: T_2 = T_2.a_2("ConnectorStandardGroupType")
        .c(listOf("pk"))
        .b(listOf(NodeFields.getNodeType()))
        .a()
  }
}
