package app.graphql2

import i6.T_2

abstract class RemoteAuthCallbackSchema {
  public companion object {
    /**
     * Built from the name only, matching RemoteAuth; the value is fixed once initialised.
     */
    public val type: T_2 = T_2.a_2("RemoteAuthCallback").a()
  }
}
