package app.graphql2

import i6.T_2

abstract class CurrencyTypeSchema {
  public companion object {
    /**
     * Wraps NodeFields.getNodeType() in a single-element list that is passed to b.
     */
    public val type: T_2 = T_2.a_2("CurrencyType")
        .b(listOf(NodeFields.getNodeType()))
        .a()
  }
}
