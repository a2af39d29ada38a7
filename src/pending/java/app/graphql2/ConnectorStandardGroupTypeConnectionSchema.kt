package app.graphql2

import i6.T_2

abstract class ConnectorStandardGroupTypeConnectionSchema {
  public companion object {
    /**
     * Unlike ConnectorStandardGroupType, neither the "pk" list nor the node type is passed here.
     */
    public val type: T_2 = T_2.a_2("ConnectorStandardGroupTypeConnection").a()
  }
}
