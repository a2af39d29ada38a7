package app.graphql2

import i6.T_2

abstract class CountryTypeSchema {
  public companion object {
    /**
     * Depends on NodeFields.getNodeType(), whose result is wrapped in a one-element list.
     */
    public val type: T_2 = T_2.a_2("CountryType")
        .b(listOf(NodeFields.getNodeType()))
        .a()
  }
}
