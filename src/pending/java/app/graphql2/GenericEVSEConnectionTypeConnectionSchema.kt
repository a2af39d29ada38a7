package app.graphql2

import i6.T_2

abstract class GenericEVSEConnectionTypeConnectionSchema {
  public companion object {
    /**
     * A single shared value; every read of type returns the same object.
     */
    public val type: T_2 = T_2.a_2("GenericEVSEConnectionTypeConnection").a()
  }
}
