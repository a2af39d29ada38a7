package app.graphql2

import i6.M_2

abstract class GenericEVSEInterfaceSchema {
  public companion object {
    /**
     * Built with M_2 from the name alone; nothing else is passed.
     */
    public val type: M_2 = M_2.a_2("GenericEVSEInterface").a()
  }
}
