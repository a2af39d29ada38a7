package app.graphql2

import i6.T_2

abstract class RemoteAuthSchema {
  public companion object {
    /**
     * A separate holder from RemoteAuthCallback; both are built from the name only.
     */
    public val type: T_2 = T_2.a_2("RemoteAuth").a()
  }
}
