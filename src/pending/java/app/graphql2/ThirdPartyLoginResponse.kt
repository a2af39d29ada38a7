package app.graphql2

import i6.T_2

abstract class ThirdPartyLoginResponse {
  companion object {
    /**
     * Only carries its type value; keep the literal matching the class name.
     */
    val type: T_2 = T_2.a_2("ThirdPartyLoginResponse").a()
  }
}
