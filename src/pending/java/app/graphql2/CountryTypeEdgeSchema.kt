package app.graphql2

import i6.T_2

abstract class CountryTypeEdgeSchema {
  public companion object {
    /**
     * Mirrors CountryTypeConnection, taking the name only with no extra lists.
     */
    public val type: T_2 = T_2.a_2("CountryTypeEdge").a()
  }
}
