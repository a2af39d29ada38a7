package app.graphql2

import i6.T_2

abstract class CountryTypeConnectionSchema {
  public companion object {
    /**
     * Unlike CountryType, no node type is passed for the connection.
     */
    public val type: T_2 = T_2.a_2("CountryTypeConnection").a()
  }
}
