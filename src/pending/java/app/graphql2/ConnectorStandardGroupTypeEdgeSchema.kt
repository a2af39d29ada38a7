package app.graphql2

import i6.T_2

abstract class ConnectorStandardGroupTypeEdgeSchema {
  public companion object {
    /**
     * Built from the name alone, like the matching connection holder.
     */
    public val type: T_2 = T_2.a_2("ConnectorStandardGroupTypeEdge").a()
  }
}
