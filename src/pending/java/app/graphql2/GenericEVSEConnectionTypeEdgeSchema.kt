package app.graphql2

import i6.T_2

abstract class GenericEVSEConnectionTypeEdgeSchema {
  public companion object {
    /**
     * Initialised on first access to the companion, then reused for all reads.
     */
    public val type: T_2 = T_2.a_2("GenericEVSEConnectionTypeEdge").a()
  }
}
